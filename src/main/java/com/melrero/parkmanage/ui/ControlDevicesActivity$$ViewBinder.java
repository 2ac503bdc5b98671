/*
 * Assigns the activity's single RecyclerView field from the layout by id in bind, failing if the
 * view is missing, and clears that field in unbind.
 */
package com.melrero.parkmanage.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melrero.parkmanage.R;

public class ControlDevicesActivity$$ViewBinder<T extends ControlDevicesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rvDevices = finder.castView(finder.<View>findRequiredView(source, R.id.rv_devices, "field 'rvDevices'"), R.id.rv_devices, "field 'rvDevices'");
    }

    @Override
    public void unbind(final T target) {
        target.rvDevices = null;
    }
}
