/*
 * Shared base for the modules, giving every subclass one process-wide ApiService set in the static
 * initializer. Each instance also holds the calling activity as an RxAppCompatActivity for
 * lifecycle binding, plus the application's preference store.
 */
package com.melrero.parkmanage.module;

import android.app.Activity;

import app.network.ApiService;
import app.network.ServiceFactory;
import app.network.ServiceHolder;
import app.util.PreferenceStore;

import com.melrero.parkmanage.ParkApplication;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public abstract class BaseModule {
    /** 服务对象 */
    public static final ApiService apiService;
    /** RxLifeCircle组件 */
    public RxAppCompatActivity activity;
    public PreferenceStore preferenceStore;

    public BaseModule(Activity activity) {
        // The cast throws ClassCastException for an activity that is not an RxAppCompatActivity; a
        // null activity passes through as null.
        this.activity = (RxAppCompatActivity) activity;
        this.preferenceStore = ParkApplication.sharedHelper;
    }

    static {
        // The null check under ServiceHolder.lock builds a ServiceFactory service only when none
        // is stored yet, and reuses an existing one.
        synchronized (ServiceHolder.lock) {
        if (ServiceHolder.service == null) {
            ServiceHolder.service = new ServiceFactory().service;
        }
        apiService = ServiceHolder.service;
      }
    }
}
