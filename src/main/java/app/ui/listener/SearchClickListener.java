/*
 * Click handler that passes the clicked view to the screen's onSearchClick, leaving the behaviour
 * to each BaseActivity.
 */
package app.ui.listener;

import android.view.View;

import com.melrero.parkmanage.ui.BaseActivity;

/**
 * 搜索按钮点击监听器，交给界面的 onSearchClick
 */
public class SearchClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public SearchClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSearchClick(v);
    }
}
