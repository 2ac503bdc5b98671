/*
 * Click handler that passes the clicked view to the screen's onNotifyClick, leaving the behaviour
 * to each BaseActivity.
 */
package app.ui.listener;

import android.view.View;

import com.melrero.parkmanage.ui.BaseActivity;

/**
 * 标题栏右侧选项按钮点击监听器，交给界面的 onNotifyClick
 */
public class OptionsClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public OptionsClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNotifyClick(v);
    }
}
