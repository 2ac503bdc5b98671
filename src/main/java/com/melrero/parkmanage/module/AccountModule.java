/*
 * Passes its activity to BaseModule's constructor and adds no members of its own.
 */
package com.melrero.parkmanage.module;

import android.app.Activity;

/**
 * Gets the shared apiService, the activity cast to RxAppCompatActivity and the preference store
 * from BaseModule.
 */
public class AccountModule extends BaseModule {
    public AccountModule(Activity activity) {
        super(activity);
    }
}
