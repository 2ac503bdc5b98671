/*
 * Runs on process start: caches the preference store in a static field, configures and starts the
 * push SDK, and in debug builds turns on JPush debug logging and re-initializes JPush when push is
 * stopped.
 */
package com.melrero.parkmanage;

import app.common.CommonUtils;

import android.app.Application;
import android.content.Context;

import app.util.PreferenceStore;
import common.sdk.setup.InitOptions;
import common.sdk.setup.PushSdk;
import common.sdk.setup.SdkSettings;

import cn.jpush.android.api.JPushInterface;

public class ParkApplication extends Application {

    public static PreferenceStore sharedHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        sharedHelper = PreferenceStore.getInstance(this);

        InitOptions options = SdkSettings.options;
        // The code is written into the shared options object before configure reads it.
        options.code = 1004;
        PushSdk.configure(options);
        synchronized (PushSdk.class) {
            PushSdk.initialize(this, null);
        }

        if (CommonUtils.isDebugBuild(this)) {
          JPushInterface.setDebugMode(true);
          Context context = this.getApplicationContext();
          if (JPushInterface.isPushStopped(context)) {
            JPushInterface.init(context);
          }
        }
    }
}
