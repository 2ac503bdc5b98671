/*
 * Settings screen that shows the app version and routes row taps. The password and notification
 * rows open other activities. The version row asks the presenter for an update check, answered in
 * showUpdate. Logout is confirmed through a dialog before the presenter is called, and
 * showLogoutResult then clears stored session values, broadcasts "exit_app" and opens
 * LoginActivity. The language and guide rows do nothing, and most IAccountView callbacks are
 * empty.
 */
package com.melrero.parkmanage.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.LoginResponse;
import com.melrero.parkmanage.data.ParamVo;
import com.melrero.parkmanage.data.UpdateBean;
import com.melrero.parkmanage.data.response.WorkStatistic;
import com.melrero.parkmanage.presenter.AccountPresenter;
import com.melrero.parkmanage.view.IAccountView;

import lib.update.dialog.UpdateDialog;

/**
 * 设置活动
 */

public class SettingActivity extends BaseActivity implements IAccountView {
    @Bind(R.id.tv_language) public TextView tvLanguage;
    @Bind(R.id.tv_version) public TextView tvVersion;
    public AlertDialog logoutDialog;

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        tvVersion.setText("V" + getAppVersion(this));
        // accountPresenter is created here, so onViewClicked's version and logout branches depend
        // on initData having run.
        accountPresenter = new AccountPresenter(this, this);
    }

    public AccountPresenter accountPresenter;

    /**
     * Returns the package's versionName, or "" when it is null or empty or the lookup throws (the
     * exception is logged). With an empty result the screen shows just "V".
     */
    public static String getAppVersion(Context context) {
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
            return (version != null && version.length() > 0) ? version : "";
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return version;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.set);
    }

    @Override public void showLoginResult(LoginResponse result) {

  }

  @Override public void showMessage(String result) {

  }

  @Override public void showPasswordReset(LoginResponse result) {

  }

  @Override public void showWorkStatistic(WorkStatistic result) {

  }

    @Override
    public void showSmsCodeSent(String result) {

    }

    @Override public void showLogoutResult(String result) {
        // Clears the user id, watcher, park and channel ids, and park name; other stored values
        // such as the token, account, province and city are left as they are.
        preferenceStore.setUserId(0);
        preferenceStore.setParkWatcher(null);
        preferenceStore.setOutChannelId(0);
        preferenceStore.setParkId(0);
        preferenceStore.setParkName("");
        preferenceStore.setInChannelId(0);
        Intent intent = new Intent();
        // Sends an implicit broadcast with action "exit_app" for any registered receiver to act
        // on.
        intent.setAction("exit_app");
        sendBroadcast(intent);
        startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override public void showUpdate(UpdateBean result) {
        // Only status 1 offers an update. The dialog is built only when both the download URL and
        // the description are non-empty.
        if (result.getStatus() != 1) {
            showToast("暂无更新");
        } else {
            if (!TextUtils.isEmpty(result.getDownloadUrl())) {
                UpdateDialog.UpdateDialogBuilder builder = new UpdateDialog.UpdateDialogBuilder(this);
                if (!TextUtils.isEmpty(result.getDescription())) {
                    // The description is split on '$' into separate lines, so "a$b" becomes {"a",
                    // "b"}.
                    String[] updateInfo = result.getDescription().split("\\$");
                    builder.downloadUrl = result.getDownloadUrl();
                    builder.updateInfo = updateInfo;
                    builder.versionName = "V" + result.getAppVersion();
                    // updateType 2 marks the update as forced.
                    builder.forceUpdate = result.getUpdateType() == 2;
                    new UpdateDialog(builder, null);
                }
            }
        }
    }

    @OnClick({R.id.ll_language, R.id.ll_modify_pwd, R.id.btn_logout, R.id.ll_guide, R.id.ll_version, R.id.ll_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_language:
                break;
            case R.id.ll_modify_pwd:
                startActivity(new Intent(activity, SettingPwdActivity.class));
                break;
            case R.id.ll_notification:
                startActivity(new Intent(activity, SubscriptionNotificationActivity.class));
                break;
            case R.id.ll_guide:
                break;
            case R.id.ll_version:
                // The query sends a fixed app name, platform 1 and the current version string from
                // getAppVersion.
                ParamVo param = new ParamVo();
                param.setAppName("移动管理端");
                param.setPlatform(1);
                param.setAppVersion(getAppVersion(this));
                accountPresenter.queryVersion(param);
                break;
            case R.id.btn_logout:
                // The dialog is built once and reused. Confirming logs out with the stored
                // watcher's id, so getParkWatcher must return a non-null staff at that point.
                if (logoutDialog == null) {
                    logoutDialog = new AlertDialog.Builder(activity)
                          .setTitle("系统提示")
                          .setMessage("确定要退出登录吗？")
                          .setPositiveButton("确定",
                              (dialog, which) -> accountPresenter.logout(preferenceStore.getParkWatcher().getId()))
                          .setNegativeButton("取消", null)
                          .create();
                }
                logoutDialog.show();
                break;
        }
    }
}
