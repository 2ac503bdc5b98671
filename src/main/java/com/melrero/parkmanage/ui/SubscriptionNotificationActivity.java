/*
 * Notification settings screen. It shows whether system notifications are enabled for the app and
 * holds a Switch for subscribing to car type 3 entries. The switch starts from the stored
 * preference, then the server's subscription list overwrites both the switch and the preference
 * through showSubscribeNotifies. A user toggle sends a subscribe request through
 * SubscribeNotifyPresenter. Tapping the status row opens the system settings, and on return the
 * status text and JPush state are brought back in line with the current system setting.
 */
package com.melrero.parkmanage.ui;

import app.common.CommonUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.MessageLogListResult;
import com.melrero.parkmanage.data.PkWatcherSubscribeNotify;
import com.melrero.parkmanage.data.SubscribeNotifyBean;
import com.melrero.parkmanage.data.SubscribeNotifyListResult;
import com.melrero.parkmanage.presenter.SubscribeNotifyPresenter;
import com.melrero.parkmanage.view.ISubscribeNotifyView;

import java.util.List;

public class SubscriptionNotificationActivity extends BaseActivity implements ISubscribeNotifyView {

    @Bind(R.id.tv_subscription_notification_status)
    public TextView tvSubscriptionNotificationStatus;
    @Bind(R.id.s_large_car_entry)
    public Switch sLargeCarEntry;

    public SubscribeNotifyPresenter subscribeNotifyPresenter;

    /**
     * Holds the most recent list delivered by showSubscribeNotifies.
     */
    public List<SubscribeNotifyBean> subscribeNotifyBeans;

    /**
     * The server entry with carTypeId 3. Its id is reused when toggling, and it stays null until a
     * matching entry arrives.
     */
    public SubscribeNotifyBean largeCarBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscription_notification;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.label_message_setting);
    }

    @Override
    public void initData() {
        if (CommonUtils.isNotificationEnabled(this)) {
            tvSubscriptionNotificationStatus.setText("\u5df2\u5f00\u542f");
        } else {
            tvSubscriptionNotificationStatus.setText("\u5df2\u5173\u95ed");
        }

        // The switch is set before the listener is registered, so this call sends no request. It
        // shows the stored state until the server replies.
        sLargeCarEntry.setChecked(preferenceStore.isLargeCar());
        Log.i("TAG", "initView: spUtils.getLargeCarState() 111" + preferenceStore.isLargeCar());
        subscribeNotifyPresenter = new SubscribeNotifyPresenter(this, this);
        // The same call is repeated in showUnreadCount.
        subscribeNotifyPresenter.loadSubscribeNotifies(preferenceStore.getUserId(), preferenceStore.getUserId(), "", "", "", 1, 1000);

        sLargeCarEntry.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // setChecked in showSubscribeNotifies also fires this listener. isPressed is true only
            // during a user touch, so changes made by the program send no request.
            if (!compoundButton.isPressed()) return;
            PkWatcherSubscribeNotify subscribeNotify = new PkWatcherSubscribeNotify();
            subscribeNotify.setCarTypeId(3);
            subscribeNotify.setStaffId(preferenceStore.getUserId());
            subscribeNotify.setStaffName(preferenceStore.getParkWatcher().getUserName());

            // With no known server entry the id is 0.
            subscribeNotify.setId(largeCarBean != null ? largeCarBean.getId() : 0);
            // Checked maps to 1 and unchecked to 0, the same encoding that showSubscribeNotifies
            // compares against.
            subscribeNotify.setSubscribeStatus(isChecked ? 1 : 0);
            subscribeNotifyPresenter.subscribe(subscribeNotify);
        });
    }

    /**
     * It first tries the per-app notification settings screen, passing the package and uid under
     * both the platform extra keys and the "app_package"/"app_uid" keys. If starting that activity
     * throws, it falls back to the app details screen. Both paths use request code 666.
     */
    @SuppressLint("NonConstantResourceId")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @OnClick({R.id.layout_subscription_notification})
    public void onClickView(View view) {
        try {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivityForResult(intent, 666);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, 666);
        }
    }

    /**
     * The request and result codes are not checked; notification state is read afresh on every
     * return. When notifications are enabled, a stopped JPush is resumed. When they are disabled,
     * a running JPush is stopped, so push delivery follows the system setting.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CommonUtils.isNotificationEnabled(this)) {
            tvSubscriptionNotificationStatus.setText("\u5df2\u5f00\u542f");
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
        } else {
            tvSubscriptionNotificationStatus.setText("\u5df2\u5173\u95ed");
            if (!JPushInterface.isPushStopped(this)) {
                JPushInterface.stopPush(this);
            }
        }
    }

    @Override
    public void showMessageLogs(MessageLogListResult messageLogListResult) {

    }

    @Override
    public void showSubscribeNotifies(SubscribeNotifyListResult result) {
        // An empty list skips the scan. Otherwise the first entry with carTypeId 3 sets the
        // switch, writes the "largeCar" preference and is kept. If no entry matches, largeCarBean
        // and the switch keep their previous values.
        subscribeNotifyBeans = result.getList();
        if (subscribeNotifyBeans.size() > 0) {
            for (SubscribeNotifyBean bean : subscribeNotifyBeans) {
                if (bean.getCarTypeId() == 3) {
                    largeCarBean = bean;
                    sLargeCarEntry.setChecked(1 == bean.getSubscribeStatus());
                    preferenceStore.preferences.edit().putBoolean("largeCar", 1 == bean.getSubscribeStatus()).apply();
                    Log.i("TAG", "initView: spUtils.getLargeCarState() 222" + preferenceStore.isLargeCar());
                    break;
                }
            }
        }
    }

    @Override
    public void showUnreadCount(Integer uncheckedCount) {
        // Reloads the subscription list with the same arguments as initData, which then refreshes
        // the switch and the preference.
        subscribeNotifyPresenter.loadSubscribeNotifies(preferenceStore.getUserId(), preferenceStore.getUserId(), "", "", "", 1, 1000);
    }

    @Override
    public void showNotifyCount(Integer uncheckedCount) {

    }
}
