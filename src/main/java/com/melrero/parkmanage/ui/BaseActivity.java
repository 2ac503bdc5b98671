/*
 * Base for the app's screens. onCreate sets the layout from getLayoutId, binds views, replaces the
 * action bar with a custom layout whose controls are shown or hidden by overridable show hooks,
 * tints the status bar, then calls initData and listens for an exit broadcast. Subclasses supply
 * the layout, title and data setup, and override the click and permission hooks. Camera access
 * goes through requestCameraAndStorage and onRequestPermissionsResult, both of which can end in
 * onCameraPermissionGranted. onDestroy undoes the view binding and the receiver registration done
 * in onCreate.
 */
package com.melrero.parkmanage.ui;

import app.common.CommonUtils;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.ui.listener.SearchClickListener;
import app.ui.listener.OptionsClickListener;
import app.ui.listener.FinishClickListener;
import app.util.PermissionUtils;
import app.util.PreferenceStore;

import com.melrero.parkmanage.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Activity抽象类，处理共同属性和方法
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Set to this at the start of onCreate and null before it.
     */
    public Activity activity;
    public PreferenceStore preferenceStore;
    /**
     * Stays null when getSupportActionBar returns null, so call setSearchVisible,
     * setSubscribeNotifyVisible and setMessageNumVisible only on activities that have an action
     * bar.
     */
    public ActionBarHolder actionBarHolder;
    /**
     * Registered in onCreate and unregistered in onDestroy. The two must stay paired, since
     * unregistering a receiver that was never registered throws.
     */
    public ExitReceiver exitReceiver;

    public abstract int getLayoutId();//界面布局文件ID

    public abstract void initData();//初始化数据

    /**
     * Read once in onCreate to set the title; later changes to what it returns do not update the
     * bar.
     */
    public abstract String getTitleText();

    /**
     * The show hooks are read only once, in onCreate, and decide whether each control is visible
     * and gets a click listener. Use the set...Visible methods to toggle visibility afterward.
     */
    public boolean showBackButton() {
        return true;
    }

    public boolean showSearch() {
        return false;
    }

    public boolean showOptions() {
        return false;
    }

    public boolean showSubscribeNotify() {
        return false;
    }

    /**
     * Changes only visibility. The listener was attached in onCreate only if showSearch returned
     * true, so an icon that started hidden gets no listener when shown here.
     */
    public void setSearchVisible(boolean visible) {
        if (visible) {
            actionBarHolder.ivSearch.setVisibility(View.VISIBLE);
        } else {
            actionBarHolder.ivSearch.setVisibility(View.GONE);
        }
    }

    public void setSubscribeNotifyVisible(boolean visible) {
        if (visible) {
            actionBarHolder.ivSubscribeNotify.setVisibility(View.VISIBLE);
        } else {
            actionBarHolder.ivSubscribeNotify.setVisibility(View.GONE);
        }
    }

    public boolean showMessageNum() {
        return false;
    }

    public void setMessageNumVisible(boolean visible) {
        if (visible) {
            actionBarHolder.tvMessageNum.setVisibility(View.VISIBLE);
        } else {
            actionBarHolder.tvMessageNum.setVisibility(View.GONE);
        }
    }

    /**
     * Empty hooks for subclasses. The back icon gets a FinishClickListener instead of onBackClick,
     * while onNotifyClick receives clicks from both the notify icon and the message count.
     */
    public void onBackClick(View view) {
    }

    public void onSearchClick(View view) {
    }

    public void onNotifyClick(View view) {
    }

    public void onCameraPermissionGranted() {
    }

    /**
     * Takes the granted path only when both camera and storage are held; otherwise a request with
     * code 1 is sent.
     */
    public void requestCameraAndStorage() {
        if (PermissionUtils.hasPermission(Manifest.permission.CAMERA, activity) && PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity)) {
            onCameraPermissionGranted();
        } else {
            try {
                // Repeats the test through ContextCompat, so the PermissionUtils.permissions
                // request goes out only while one of the two permissions is still missing.
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            PermissionUtils.permissions,
                            1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Order matters here. The content view is set before ButterKnife.bind so the views exist. The
     * action bar and preference store are ready before initData so subclasses can use both. The
     * receiver is registered last.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            View customView = LayoutInflater.from(this).inflate(R.layout.layout_action_bar, null);
            actionBarHolder = new ActionBarHolder(customView);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT
            );
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setElevation(0);
            actionBar.setCustomView(customView, layoutParams);
            ((Toolbar) customView.getParent()).setContentInsetsAbsolute(0, 0);
            actionBarHolder.tvTitle.setText(getTitleText());
            if (showBackButton()) {
                actionBarHolder.ivBackColor.setVisibility(View.VISIBLE);
                actionBarHolder.ivBackColor.setOnClickListener(new FinishClickListener(BaseActivity.this));
            } else {
                actionBarHolder.ivBackColor.setVisibility(View.GONE);
            }
            if (showSearch()) {
                actionBarHolder.ivSearch.setVisibility(View.VISIBLE);
                actionBarHolder.ivSearch.setOnClickListener(new SearchClickListener(BaseActivity.this));
            } else {
                actionBarHolder.ivSearch.setVisibility(View.GONE);
            }
            if (showOptions()) {
                actionBarHolder.tvOptions.setVisibility(View.VISIBLE);
                actionBarHolder.tvOptions.setOnClickListener(new OptionsClickListener(BaseActivity.this));
            } else {
                actionBarHolder.tvOptions.setVisibility(View.GONE);
            }
            if (showSubscribeNotify()) {
                actionBarHolder.ivSubscribeNotify.setVisibility(View.VISIBLE);
                actionBarHolder.ivSubscribeNotify.setOnClickListener(this::onNotifyClick);
            } else {
                actionBarHolder.ivSubscribeNotify.setVisibility(View.GONE);
            }
            if (showMessageNum()) {
                actionBarHolder.tvMessageNum.setVisibility(View.VISIBLE);
                actionBarHolder.tvMessageNum.setOnClickListener(this::onNotifyClick);
            } else {
                actionBarHolder.tvMessageNum.setVisibility(View.GONE);
            }
        }
        int statusBarColor = CommonUtils.adjustAlpha(getResources().getColor(R.color.colorPrimary), 112);
        // setStatusBarColor takes effect only when the window draws system bar backgrounds and the
        // translucent status flag is off, hence the two flag changes before it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(statusBarColor);

        preferenceStore = PreferenceStore.getInstance(BaseActivity.this);
        initData();
        exitReceiver = new ExitReceiver();
        IntentFilter filter = new IntentFilter();
        // Each live instance registers its own receiver, so one exit_app broadcast finishes every
        // registered BaseActivity.
        filter.addAction("exit_app");
        activity.registerReceiver(exitReceiver, filter);
    }

    @Override
    public void onDestroy() {
        ButterKnife.unbind(this);
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0] is checked, whatever requestCode is: for results {GRANTED, DENIED}
        // the granted branch runs. An empty array skips both branches.
        if (grantResults.length != 0) {
            switch (grantResults[0]) {
                case PackageManager.PERMISSION_DENIED: {
                    // A denial shows the toast and closes this activity, so a screen that asks for
                    // the camera does not stay open without it.
                    showToast("请开启拍照权限");
                    activity.finish();
                    break;
                }
                case PackageManager.PERMISSION_GRANTED: {
                    onCameraPermissionGranted();
                    break;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showToast(String info) {
        Toast.makeText(BaseActivity.this, info, Toast.LENGTH_SHORT).show();
    }

    /**
     * Non-static inner class, so finish() acts on the enclosing activity that registered it.
     */
    public class ExitReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("exit_app")) {
                Log.d("BaseActivity", "退出登录");
                finish();
            }
        }
    }

    /**
     * Static, so it can be built from any inflated view; the constructor binds the six annotated
     * fields from that view's children.
     */
    public static class ActionBarHolder {
        @Bind(R.id.iv_back_color)
        public ImageView ivBackColor;
        @Bind(R.id.tv_title)
        public TextView tvTitle;
        @Bind(R.id.tv_options)
        public TextView tvOptions;
        @Bind(R.id.iv_search)
        public ImageView ivSearch;
        @Bind(R.id.tv_message_num)
        public TextView tvMessageNum;
        @Bind(R.id.iv_subscribe_notify)
        public ImageView ivSubscribeNotify;

        public ActionBarHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
