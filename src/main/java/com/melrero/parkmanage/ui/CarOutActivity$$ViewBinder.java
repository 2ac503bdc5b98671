/*
 * Connects CarOutActivity to the views of its inflated layout and later detaches them. bind looks
 * up each required view by id in source, casts it and stores it on the target. The search button,
 * the modify text and the out text also get a debouncing click listener, and each of these
 * listeners forwards to target.onViewClicked. A few views are found only into locals, so the
 * layout must contain them even though the activity never holds them. unbind must run after bind
 * and clears each field that bind assigned.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrero.parkmanage.R;
import com.parkingwang.keyboard.view.InputView;

public class CarOutActivity$$ViewBinder<T extends CarOutActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is "required", so a layout missing any of these ids makes binding fail rather
     * than leave a field null. The description string names the field, and the method where there
     * is one, for that failure message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the three clickable views, so the listener is attached to the same view that
        // was just cast into the field or local.
        View view;
        view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap on search starts
        // one load, not several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Kept only as locals, these views are checked for presence but not stored on the
        // activity.
        LinearLayout llTop = finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
        ImageView ivCarPhoto = finder.castView(finder.findRequiredView(source, R.id.iv_car_photo, "field 'ivCarPhoto'"), R.id.iv_car_photo, "field 'ivCarPhoto'");
        target.tvLicense1 = finder.castView(finder.findRequiredView(source, R.id.tv_license1, "field 'tvLicense1'"), R.id.tv_license1, "field 'tvLicense1'");
        target.tvLicense2 = finder.castView(finder.findRequiredView(source, R.id.tv_license2, "field 'tvLicense2'"), R.id.tv_license2, "field 'tvLicense2'");
        target.tvCarType = finder.castView(finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'"), R.id.tv_car_type, "field 'tvCarType'");
        target.tvChargeType = finder.castView(finder.findRequiredView(source, R.id.tv_charge_type, "field 'tvChargeType'"), R.id.tv_charge_type, "field 'tvChargeType'");
        target.tvLicenseType = finder.castView(finder.findRequiredView(source, R.id.tv_license_type, "field 'tvLicenseType'"), R.id.tv_license_type, "field 'tvLicenseType'");
        target.llLicenseType = finder.castView(finder.findRequiredView(source, R.id.ll_license_type, "field 'llLicenseType'"), R.id.ll_license_type, "field 'llLicenseType'");
        target.tvInTime1 = finder.castView(finder.findRequiredView(source, R.id.tv_in_time1, "field 'tvInTime1'"), R.id.tv_in_time1, "field 'tvInTime1'");
        // tvModify and tvOut are never stored on the activity, but their listeners still route
        // taps to onViewClicked, where the view id picks the action.
        view = finder.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
        TextView tvModify = finder.castView(view, R.id.tv_modify, "field 'tvModify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
        TextView tvOut = finder.castView(view, R.id.tv_out, "field 'tvOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llResult = finder.castView(finder.findRequiredView(source, R.id.ll_result, "field 'llResult'"), R.id.ll_result, "field 'llResult'");
        target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
        RelativeLayout mainRlContainer = finder.castView(finder.findRequiredView(source, R.id.main_rl_container, "field 'mainRlContainer'"), R.id.main_rl_container, "field 'mainRlContainer'");
        target.inputView = finder.castView(finder.findRequiredView(source, R.id.inputView, "field 'inputView'"), R.id.inputView, "field 'inputView'");
    }

    /**
     * Clears the eleven fields that bind set on the target; the locals from bind need no clearing.
     */
    @Override
    public void unbind(final T target) {
        target.btnSearch = null;
        target.tvLicense1 = null;
        target.tvLicense2 = null;
        target.tvCarType = null;
        target.tvChargeType = null;
        target.tvLicenseType = null;
        target.llLicenseType = null;
        target.tvInTime1 = null;
        target.llResult = null;
        target.tvTip = null;
        target.inputView = null;
    }
}
