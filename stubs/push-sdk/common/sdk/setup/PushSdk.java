/*
 * Stand-in for the common.sdk.setup push bootstrap SDK: PushSdk records the configuration and,
 * on initialize, starts push for the app (JPushInterface.init). initialize before configure
 * is refused, as there is nothing to start push with.
 */
package common.sdk.setup;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

public class PushSdk {

    private static InitOptions options;

    public static synchronized void configure(InitOptions initOptions) {
        options = initOptions;
    }

    /** onReady, when given, runs once push has been started. */
    public static synchronized void initialize(Context context, Runnable onReady) {
        if (options == null) {
            throw new IllegalStateException("PushSdk.configure must run before initialize");
        }
        JPushInterface.init(context.getApplicationContext());
        if (onReady != null) {
            onReady.run();
        }
    }
}
