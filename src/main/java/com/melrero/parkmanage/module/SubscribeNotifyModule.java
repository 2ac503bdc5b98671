/*
 * Passes its activity to BaseModule's constructor and adds no members of its own.
 */
package com.melrero.parkmanage.module;

import android.app.Activity;

public class SubscribeNotifyModule extends BaseModule {
    public SubscribeNotifyModule(Activity activity) {
        super(activity);
    }
}
