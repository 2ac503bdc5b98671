/*
 * Click handler that closes the activity it holds.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

/**
 * 返回按钮点击监听器，关闭所在界面
 */
public class FinishClickListener implements View.OnClickListener {

    public final Activity activity;

    public FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
