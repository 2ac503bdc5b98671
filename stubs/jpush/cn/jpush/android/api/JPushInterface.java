/*
 * Stand-in for the JPush Android SDK: JPushInterface, the app's handle on the push service.
 * It keeps this process's push state: debug mode, initialised, stopped by the user, the
 * registration id (made on the first init), the alias and the default notification builder.
 * As in the SDK, stopPush keeps push stopped until resumePush; init does not restart it.
 * The SDK reaches the app's JPushMessageReceiver with a broadcast (the callbacks and extras are
 * listed in JPushMessageReceiver): init, while push is not stopped, registers and connects
 * ("onRegister" with the registration id, then "onConnected"); resumePush connects again; setAlias
 * answers with "onAliasOperatorResult".
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {

    /** setAlias error: push is not running (never initialised, or stopped). */
    private static final int ERROR_PUSH_STOPPED = 1;
    /** setAlias error: the alias is empty. */
    private static final int ERROR_EMPTY_ALIAS = 2;

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean stopped;
    private static String registrationId = "";
    private static String alias;
    private static BasicPushNotificationBuilder notificationBuilder;

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        initialized = true;
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        log("init, registration id " + registrationId + (stopped ? ", push stays stopped" : ""));
        if (!stopped) {
            context.sendBroadcast(callback(context, "onRegister")
                    .putExtra("cn.jpush.android.REGISTRATION_ID", registrationId));
            connect(context);
        }
    }

    public static synchronized boolean isPushStopped(Context context) {
        return !initialized || stopped;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
        log("stopPush");
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
        log("resumePush");
        connect(context);
    }

    /** Empty until init has registered this process. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    public static synchronized void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        notificationBuilder = builder;
        log("notification defaults " + builder.notificationDefaults);
    }

    /**
     * Records the alias while push is running, then reports the result to the app's receiver:
     * error code 0 when set, 1 when push is not running, 2 when the alias is empty.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        int errorCode;
        synchronized (JPushInterface.class) {
            if (!initialized || stopped) {
                errorCode = ERROR_PUSH_STOPPED;
            } else if (alias == null || alias.isEmpty()) {
                errorCode = ERROR_EMPTY_ALIAS;
            } else {
                JPushInterface.alias = alias;
                errorCode = 0;
            }
        }
        log("setAlias " + alias + " sequence " + sequence + " error " + errorCode);
        Intent result = callback(context, "onAliasOperatorResult");
        result.putExtra("cn.jpush.android.ALIAS", alias);
        result.putExtra("cn.jpush.android.SEQUENCE", sequence);
        result.putExtra("cn.jpush.android.ERROR_CODE", errorCode);
        context.sendBroadcast(result);
    }

    private static void connect(Context context) {
        context.sendBroadcast(callback(context, "onConnected").putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
    }

    /** The broadcast that calls back the app's JPushMessageReceiver. */
    private static Intent callback(Context context, String callback) {
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE");
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra("cn.jpush.android.CALLBACK", callback);
        return intent;
    }

    private static void log(String text) {
        if (debugMode) {
            Log.d("JPushInterface", text);
        }
    }
}
