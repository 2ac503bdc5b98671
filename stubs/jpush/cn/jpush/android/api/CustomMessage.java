/*
 * Stand-in for the JPush Android SDK: CustomMessage, a custom (in-app) message handed to
 * JPushMessageReceiver.onMessage.
 */
package cn.jpush.android.api;

public class CustomMessage {

    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
