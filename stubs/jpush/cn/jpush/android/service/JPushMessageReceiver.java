/*
 * Stand-in for the JPush Android SDK: JPushMessageReceiver, the base of the app's push receiver.
 * The SDK reaches the app with broadcasts; onReceive reads one and calls the callback it names.
 * Every callback here does nothing until the app overrides it.
 *
 * The broadcast (sent by JPushInterface: init, resumePush, setAlias; and by tests standing in for the
 * push server):
 *   action   "cn.jpush.android.intent.RECEIVE_MESSAGE"
 *   package and category: the app package ("com.melrero.parkmanage"), as the manifest filter asks
 *   "cn.jpush.android.CALLBACK" (String): the callback, one of
 *     "onMessage"                    CustomMessage.message <- "cn.jpush.android.MESSAGE"
 *     "onNotifyMessageArrived"       NotificationMessage.notificationTitle
 *     "onNotifyMessageOpened"            <- "cn.jpush.android.NOTIFICATION_CONTENT_TITLE",
 *     "onNotifyMessageDismiss"       .notificationContent <- "cn.jpush.android.ALERT"
 *     "onRegister"                   registration id <- "cn.jpush.android.REGISTRATION_ID"
 *     "onConnected"                  connected <- "cn.jpush.android.CONNECTION_CHANGE" (boolean, default false)
 *     "onCommandResult"              CmdMessage.cmd <- "cn.jpush.android.CMD" (int),
 *                                    .errorCode <- "cn.jpush.android.ERROR_CODE" (int),
 *                                    .msg <- "cn.jpush.android.MESSAGE"
 *     "onNotificationSettingsCheck"  isOn <- "cn.jpush.android.NOTIFICATION_SETTINGS_ON" (boolean, default false),
 *                                    source <- "cn.jpush.android.NOTIFICATION_SETTINGS_SOURCE" (int)
 *     "onMultiActionClicked"         the intent itself (the app reads "cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")
 *     "onAliasOperatorResult"        JPushMessage alias <- "cn.jpush.android.ALIAS",
 *                                    sequence <- "cn.jpush.android.SEQUENCE" (int),
 *                                    errorCode <- "cn.jpush.android.ERROR_CODE" (int)
 * Missing ints read as 0. Other actions and unknown callbacks are ignored.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"cn.jpush.android.intent.RECEIVE_MESSAGE".equals(intent.getAction())) {
            return;
        }
        String callback = intent.getStringExtra("cn.jpush.android.CALLBACK");
        if (callback == null) {
            return;
        }
        switch (callback) {
            case "onMessage":
                CustomMessage customMessage = new CustomMessage();
                customMessage.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
                onMessage(context, customMessage);
                break;
            case "onNotifyMessageArrived":
                onNotifyMessageArrived(context, notification(intent));
                break;
            case "onNotifyMessageOpened":
                onNotifyMessageOpened(context, notification(intent));
                break;
            case "onNotifyMessageDismiss":
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case "onRegister":
                onRegister(context, intent.getStringExtra("cn.jpush.android.REGISTRATION_ID"));
                break;
            case "onConnected":
                onConnected(context, intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false));
                break;
            case "onCommandResult":
                CmdMessage cmdMessage = new CmdMessage();
                cmdMessage.cmd = intent.getIntExtra("cn.jpush.android.CMD", 0);
                cmdMessage.errorCode = intent.getIntExtra("cn.jpush.android.ERROR_CODE", 0);
                cmdMessage.msg = intent.getStringExtra("cn.jpush.android.MESSAGE");
                onCommandResult(context, cmdMessage);
                break;
            case "onNotificationSettingsCheck":
                onNotificationSettingsCheck(context,
                        intent.getBooleanExtra("cn.jpush.android.NOTIFICATION_SETTINGS_ON", false),
                        intent.getIntExtra("cn.jpush.android.NOTIFICATION_SETTINGS_SOURCE", 0));
                break;
            case "onMultiActionClicked":
                onMultiActionClicked(context, intent);
                break;
            case "onAliasOperatorResult":
                onAliasOperatorResult(context, new JPushMessage(
                        intent.getStringExtra("cn.jpush.android.ALIAS"),
                        intent.getIntExtra("cn.jpush.android.SEQUENCE", 0),
                        intent.getIntExtra("cn.jpush.android.ERROR_CODE", 0)));
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = intent.getStringExtra("cn.jpush.android.ALERT");
        return message;
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
