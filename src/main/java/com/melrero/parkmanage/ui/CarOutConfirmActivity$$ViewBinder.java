/*
 * Wires the exit-confirmation layout into a CarOutConfirmActivity. bind looks up each view by
 * resource id, casts it to the expected widget type and stores it in the activity's public field,
 * and unbind sets those same fields back to null. The views tv_out_name, tv_tip and iv_take_photo
 * also get debounced click listeners that all forward to the single target.onViewClicked, which
 * tells them apart by id. Widgets that the activity wires itself, such as the confirm, scan, cash
 * and free buttons, are only looked up here.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrero.parkmanage.R;

/**
 * The type bound T lets one binder serve CarOutConfirmActivity or any subclass, since it touches
 * only fields and onViewClicked declared there.
 */
public class CarOutConfirmActivity$$ViewBinder<T extends CarOutConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of lines finds the view, then casts it.
        View view;
        // findRequiredView throws when the id is absent from source, so a layout lacking any of
        // these ids fails at bind time rather than later with a null field; the quoted text names
        // the field and method in that error.
        view = (View) finder.findRequiredView(source, R.id.tv_out_name, "field 'tvOutName' and method 'onViewClicked'");
        // castView checks the widget type, so a layout that turns tv_out_name into something other
        // than a TextView fails here with the field name in the message.
        target.tvOutName = (TextView) finder.castView(view, R.id.tv_out_name, "field 'tvOutName'");
        // A DebouncingOnClickListener ignores a click that arrives before the reset posted after
        // the previous debounced click has run, so a fast double tap cannot open the channel popup
        // or the camera twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged because onViewClicked switches on its
                // id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_out, "field 'llOut'");
        LinearLayout llOut = (LinearLayout) finder.castView(view, R.id.ll_out, "field 'llOut'");
        view = (View) finder.findRequiredView(source, R.id.iv_car_photo, "field 'ivCarPhoto'");
        target.ivCarPhoto = (ImageView) finder.castView(view, R.id.iv_car_photo, "field 'ivCarPhoto'");
        // tv_tip and iv_take_photo both start photo capture in onViewClicked, giving two tap
        // targets for the same action.
        view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
        target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onViewClicked'");
        ImageView ivTakePhoto = (ImageView) finder.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are only assigned here; any click handling for them is set by the
        // activity after binding.
        view = (View) finder.findRequiredView(source, R.id.tv_license, "field 'tvLicense'");
        target.tvLicense = (TextView) finder.castView(view, R.id.tv_license, "field 'tvLicense'");
        view = (View) finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'");
        target.tvCarType = (TextView) finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
        view = (View) finder.findRequiredView(source, R.id.tv_charge_type, "field 'tvChargeType'");
        target.tvChargeType = (TextView) finder.castView(view, R.id.tv_charge_type, "field 'tvChargeType'");
        view = (View) finder.findRequiredView(source, R.id.tv_license_type, "field 'tvLicenseType'");
        target.tvLicenseType = (TextView) finder.castView(view, R.id.tv_license_type, "field 'tvLicenseType'");
        view = (View) finder.findRequiredView(source, R.id.tv_inTime1, "field 'tvInTime1'");
        TextView tvInTime1 = (TextView) finder.castView(view, R.id.tv_inTime1, "field 'tvInTime1'");
        view = (View) finder.findRequiredView(source, R.id.tv_in_time, "field 'tvInTime'");
        target.tvInTime = (TextView) finder.castView(view, R.id.tv_in_time, "field 'tvInTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'");
        target.tvOutTime = (TextView) finder.castView(view, R.id.tv_out_time, "field 'tvOutTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_out_detail, "field 'llOutDetail'");
        LinearLayout llOutDetail = (LinearLayout) finder.castView(view, R.id.ll_out_detail, "field 'llOutDetail'");
        // btnConfirm gets its click listener only in showRequestExitResult, once the bill allows a
        // direct exit.
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
        target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        view = (View) finder.findRequiredView(source, R.id.ll_main_container, "field 'llMainContainer'");
        LinearLayout llMainContainer = (LinearLayout) finder.castView(view, R.id.ll_main_container, "field 'llMainContainer'");
        // btScan, btCash and btFree receive their listeners in the activity's initData.
        view = (View) finder.findRequiredView(source, R.id.bt_scan, "field 'btScan'");
        target.btScan = (Button) finder.castView(view, R.id.bt_scan, "field 'btScan'");
        view = (View) finder.findRequiredView(source, R.id.bt_cash, "field 'btCash'");
        target.btCash = (Button) finder.castView(view, R.id.bt_cash, "field 'btCash'");
        view = (View) finder.findRequiredView(source, R.id.bt_free, "field 'btFree'");
        target.btFree = (Button) finder.castView(view, R.id.bt_free, "field 'btFree'");
        view = (View) finder.findRequiredView(source, R.id.ll_should_pay, "field 'llShouldPay'");
        target.llShouldPay = (LinearLayout) finder.castView(view, R.id.ll_should_pay, "field 'llShouldPay'");
        view = (View) finder.findRequiredView(source, R.id.tv_should_fee, "field 'tvShouldFee'");
        target.tvShouldFee = (TextView) finder.castView(view, R.id.tv_should_fee, "field 'tvShouldFee'");
        view = (View) finder.findRequiredView(source, R.id.tv_true_fee, "field 'tvTrueFee'");
        target.tvTrueFee = (TextView) finder.castView(view, R.id.tv_true_fee, "field 'tvTrueFee'");
        view = (View) finder.findRequiredView(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'");
        target.tvDiscountAmount = (TextView) finder.castView(view, R.id.tv_discount_amount, "field 'tvDiscountAmount'");
        view = (View) finder.findRequiredView(source, R.id.ll_shouldFee, "field 'llShouldFee'");
        LinearLayout llShouldFee = (LinearLayout) finder.castView(view, R.id.ll_shouldFee, "field 'llShouldFee'");
        view = (View) finder.findRequiredView(source, R.id.ll_trueFee, "field 'llTrueFee'");
        LinearLayout llTrueFee = (LinearLayout) finder.castView(view, R.id.ll_trueFee, "field 'llTrueFee'");
        view = (View) finder.findRequiredView(source, R.id.ll_discountFee, "field 'llDiscountFee'");
        LinearLayout llDiscountFee = (LinearLayout) finder.castView(view, R.id.ll_discountFee, "field 'llDiscountFee'");
        view = (View) finder.findRequiredView(source, R.id.tv_parkTime, "field 'tvParkTime'");
        target.tvParkTime = (TextView) finder.castView(view, R.id.tv_parkTime, "field 'tvParkTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_charge_amount, "field 'tvChargeAmount'");
        target.tvChargeAmount = (TextView) finder.castView(view, R.id.tv_charge_amount, "field 'tvChargeAmount'");
        view = (View) finder.findRequiredView(source, R.id.ll_chargeAmount, "field 'llChargeAmount'");
        LinearLayout llChargeAmount = (LinearLayout) finder.castView(view, R.id.ll_chargeAmount, "field 'llChargeAmount'");
    }

    /**
     * Dropping these references keeps the activity's fields from holding the views and the layout
     * tree they belong to.
     */
    @Override
    public void unbind(T target) {
        // Every field that bind assigns is cleared here, nineteen in all; a field added to bind
        // needs a matching line.
        target.tvOutName = null;
        target.ivCarPhoto = null;
        target.tvTip = null;
        target.tvLicense = null;
        target.tvCarType = null;
        target.tvChargeType = null;
        target.tvLicenseType = null;
        target.tvInTime = null;
        target.tvOutTime = null;
        target.btnConfirm = null;
        target.btScan = null;
        target.btCash = null;
        target.btFree = null;
        target.llShouldPay = null;
        target.tvShouldFee = null;
        target.tvTrueFee = null;
        target.tvDiscountAmount = null;
        target.tvParkTime = null;
        target.tvChargeAmount = null;
    }
}
