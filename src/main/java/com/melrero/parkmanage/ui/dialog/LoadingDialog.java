/*
 * Builds a loading dialog from its layout, keeps its message text view for callers, and clears the
 * window dim so the screen behind stays undarkened.
 */
package com.melrero.parkmanage.ui.dialog;

import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melrero.parkmanage.R;

public class LoadingDialog extends AppCompatDialog {

    public TextView messageView;

    public LoadingDialog(Context context){
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.layout_loading);
        messageView = findViewById(R.id.message_view);

        Window dialogWindow = getWindow();
        // getWindow can return null, so the dim change is guarded.
        if(dialogWindow != null) dialogWindow.setDimAmount(0);
    }
}
