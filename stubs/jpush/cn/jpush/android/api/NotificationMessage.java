/*
 * Stand-in for the JPush Android SDK: NotificationMessage, a notification handed to the
 * JPushMessageReceiver notification callbacks.
 */
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "'}";
    }
}
