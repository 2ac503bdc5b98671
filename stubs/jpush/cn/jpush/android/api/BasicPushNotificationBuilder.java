/*
 * Stand-in for the JPush Android SDK: BasicPushNotificationBuilder, the style of the notifications
 * push shows (Notification.DEFAULT_* flags). JPushInterface.setDefaultPushNotificationBuilder keeps it.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
