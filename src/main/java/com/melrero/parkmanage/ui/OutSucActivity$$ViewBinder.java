/*
 * Binds the twelve views of OutSucActivity's exit result screen into its public fields and wires
 * the finish view. Each statement finds the required view, which throws when the id is absent from
 * the layout, and casts it to the field's own type. unbind sets the same twelve fields back to
 * null, so the activity holds no view references after unbinding.
 */
package com.melrero.parkmanage.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrero.parkmanage.R;

/**
 * Binder for the exit result screen: the same ids as NoRecordExitSucActivity's layout, with the
 * fee views kept as fields; tv_finish closes the screen.
 */
public class OutSucActivity$$ViewBinder<T extends OutSucActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView takes its target type from the field being assigned, so the view in the layout
        // must be of a compatible class or the cast fails.
        target.tvLicense = finder.castView(finder.<View>findRequiredView(source, R.id.tv_license, "field 'tvLicense'"), R.id.tv_license, "field 'tvLicense'");
        target.tvCarType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_car_type, "field 'tvCarType'"), R.id.tv_car_type, "field 'tvCarType'");
        target.tvChargeType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_charge_type, "field 'tvChargeType'"), R.id.tv_charge_type, "field 'tvChargeType'");
        target.tvLicenseType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_license_type, "field 'tvLicenseType'"), R.id.tv_license_type, "field 'tvLicenseType'");
        target.tvInTime1 = finder.castView(finder.<View>findRequiredView(source, R.id.tv_in_time1, "field 'tvInTime1'"), R.id.tv_in_time1, "field 'tvInTime1'");
        target.tvParkDuration = finder.castView(finder.<View>findRequiredView(source, R.id.tv_park_duration, "field 'tvParkDuration'"), R.id.tv_park_duration, "field 'tvParkDuration'");
        target.tvInTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_in_time, "field 'tvInTime'"), R.id.tv_in_time, "field 'tvInTime'");
        target.tvOutTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_out_time, "field 'tvOutTime'"), R.id.tv_out_time, "field 'tvOutTime'");
        target.tvShouldFee = finder.castView(finder.<View>findRequiredView(source, R.id.tv_should_fee, "field 'tvShouldFee'"), R.id.tv_should_fee, "field 'tvShouldFee'");
        target.tvTrueFee = finder.castView(finder.<View>findRequiredView(source, R.id.tv_true_fee, "field 'tvTrueFee'"), R.id.tv_true_fee, "field 'tvTrueFee'");
        target.tvDiscountAmount = finder.castView(finder.<View>findRequiredView(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'"), R.id.tv_discount_amount, "field 'tvDiscountAmount'");
        target.llFeeInfo = finder.castView(finder.<View>findRequiredView(source, R.id.ll_fee_info, "field 'llFeeInfo'"), R.id.ll_fee_info, "field 'llFeeInfo'");
        // The finish view is not kept in a field. Its debouncing listener calls finish on the
        // activity directly and ignores repeated quick taps.
        finder.<View>findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not used; any tap simply closes the screen.
                target.finish();
            }
        });
    }

    /**
     * Mirrors bind field for field.
     */
    @Override
    public void unbind(T target) {
        target.tvLicense = null;
        target.tvCarType = null;
        target.tvChargeType = null;
        target.tvLicenseType = null;
        target.tvInTime1 = null;
        target.tvParkDuration = null;
        target.tvInTime = null;
        target.tvOutTime = null;
        target.tvShouldFee = null;
        target.tvTrueFee = null;
        target.tvDiscountAmount = null;
        target.llFeeInfo = null;
    }
}
