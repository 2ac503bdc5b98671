/*
 * Receives JPush callbacks and turns them into app actions. Custom messages are rebroadcast inside
 * the app, and an opened notification starts MainActivity with its title and text. A connection
 * sets the push alias from the stored user id and picks notification sound and vibration from
 * saved preferences. Alias results come back to onAliasOperatorResult, which schedules another
 * attempt at the same alias after each failure; the other callbacks mostly log.
 */
package com.melrero.parkmanage.ui.receiver;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.util.PreferenceStore;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.melrero.parkmanage.ParkApplication;
import com.melrero.parkmanage.ui.MainActivity;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("JIGUANG-PMsgReceiver", "[onMessage] " + customMessage);

        // Receivers in this app must listen for this exact action string to get the message text under "msg".
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        // setPackage limits delivery to receivers in this app's own package.
        msgIntent.setPackage(context.getPackageName());
        // Only customMessage.message travels with the broadcast.
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e("JIGUANG-PMsgReceiver", "[onNotifyMessageOpened] " + message);
        // Any failure while building or starting the intent is caught and dropped, so the callback
        // returns without opening anything.
        try {
            //打开自定义的Activity
            Intent intent = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            // MainActivity finds the notification title and content under these two keys.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", message.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", message.notificationContent);

            intent.putExtras(bundle);
            // NEW_TASK is required to start an activity from a non-activity context such as this
            // receiver's. CLEAR_TOP closes any activities above an existing MainActivity in that
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Throwable throwable) {

        }
    }

    /**
     * 收到消息
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e("JIGUANG-PMsgReceiver", "[onNotifyMessageArrived] " + notificationMessage);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e("JIGUANG-PMsgReceiver", "[onNotifyMessageDismiss] " + notificationMessage);

    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e("JIGUANG-PMsgReceiver", "[onRegister] " + registrationId);
        // The broadcast carries only the action, with no package and no registration id; the id is
        // only logged above.
        Intent msgIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e("JIGUANG-PMsgReceiver", "[onConnected] " + isConnected);
        final String TAG = "JIGUANG-PMsgReceiver";
        String registrationID = JPushInterface.getRegistrationID(context);
        Log.i(TAG, "registrationID: "+registrationID);
        Log.i(TAG, "[setAlias]");

        // JPush's setAlias takes a sequence number and an alias, and the user id serves as both.
        // The number is the sequence echoed back in onAliasOperatorResult, and its string form is
        // the alias.
        JPushInterface.setAlias(context, ParkApplication.sharedHelper.getUserId(), String.valueOf(ParkApplication.sharedHelper.getUserId()));

        // Both flags default to true, so a user who never set them gets sound and vibration.
        boolean voice = ParkApplication.sharedHelper.preferences.getBoolean("voice", true);
        boolean vibrator = ParkApplication.sharedHelper.preferences.getBoolean("vibrator", true);

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        // The four branches map the two flags to notification defaults, and lights are included in
        // every case. For example, voice on and vibrator off gives sound plus lights.
        if (voice && vibrator) {
            builder.notificationDefaults = Notification.DEFAULT_ALL;  // 设置为铃声与震动都要
        } else if (voice) {
            builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;  // 设置为铃声
        } else if (vibrator) {//震动
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        } else {//都不响应
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }
        // The builder becomes the default for later JPush notifications. Because the flags are
        // read here, a change in settings applies from the next connection callback.
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("JIGUANG-PMsgReceiver", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onNotificationSettingsCheck( Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context,isOn,source);
        Log.e("JIGUANG-PMsgReceiver", "[onNotificationSettingsCheck] isOn:"+isOn+",source:"+source);

        //如果用户在设置界面关闭了应用的推送开关，则调用该接口恢复JPush的服务
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
    };

    @Override
    public void onMultiActionClicked( Context context, Intent intent) {
        Log.e("JIGUANG-PMsgReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();

        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        // Switching on a null String throws NullPointerException, so a missing extra returns
        // before the switch.
        if (null == nActionExtra) {
            Log.d("JIGUANG-PMsgReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Cases compare with String.equals, any other value lands in default, and every branch
        // only logs.
        switch (nActionExtra) {
            //开发者可以根据不同 Action 携带的 extra 字段来分配不同的动作。
            case "my_extra1":
                Log.e("JIGUANG-PMsgReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
                break;
            case "my_extra2":
                Log.e("JIGUANG-PMsgReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
                break;
            case "my_extra3":
                Log.e("JIGUANG-PMsgReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
                break;
            default:
                Log.e("JIGUANG-PMsgReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        final String TAG="JIGUANG-PMsgReceiver";
        // The sequence is the value that was passed to setAlias, here the user id.
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, "action - onAliasOperatorResult, sequence:" + sequence + ",alias:" + jPushMessage.getAlias());
        // Error code 0 means JPush accepted the alias.
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "action - modify alias Success,sequence:" + sequence);
        } else {
            Log.e(TAG, "Failed to modify alias, errorCode:" + jPushMessage.getErrorCode());
            // The helper is captured now, but getUserId is read again when the retry runs, so the
            // retry uses whatever user id is current at that moment.
            final PreferenceStore helper = ParkApplication.sharedHelper;

            // The handler binds to the current thread's looper. After 3 * 1000 = 3000 ms it sets
            // the same alias again, and each failed result schedules another retry.
            // 设置别名失败，3秒后重试
            new Handler().postDelayed(() -> JPushInterface.setAlias(context,helper.getUserId(),String.valueOf(helper.getUserId())),3*1000);
        }

        // The parent handler runs after the retry is scheduled, for success and failure alike.
        super.onAliasOperatorResult(context, jPushMessage);
    }


}
