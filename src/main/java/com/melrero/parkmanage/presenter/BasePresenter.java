/*
 * Holds the activity and view that presenters hand to observers; the no-argument constructor
 * leaves both null.
 */
package com.melrero.parkmanage.presenter;

import android.app.Activity;

import com.melrero.parkmanage.base.IBaseView;

public class BasePresenter<V extends IBaseView> {
    public Activity activity;
    public V view;

    public BasePresenter() { }

    /**
     * Stores both references as given, with no null check.
     */
    public BasePresenter(Activity activity, V view) {
        this.activity = activity;
        this.view = view;
    }
}
