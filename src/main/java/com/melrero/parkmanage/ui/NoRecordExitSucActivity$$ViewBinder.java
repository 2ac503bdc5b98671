/*
 * Binds the views of the no-record exit screen onto a NoRecordExitSucActivity. bind looks up each
 * required view in source, casts it to the receiving type, and then either stores it in a target
 * field or keeps it only in a local. tvFinish is the only view that gets behaviour: a click on it
 * finishes the activity. unbind clears the nine fields that bind stored, so the activity stops
 * referencing its views. Views held only in locals need no clearing.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NoRecordExitSucActivity$$ViewBinder<T extends NoRecordExitSucActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs findRequiredView with castView on the same numeric id. The quoted text
    // only names the field in the error ButterKnife raises when the view is absent from source. A
    // layout missing any of these views therefore fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, 2131296793, "field 'tvLicense'");
    target.tvLicense = finder.castView(view, 2131296793, "field 'tvLicense'");
    view = finder.findRequiredView(source, 2131296750, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, 2131296750, "field 'tvCarType'");
    view = finder.findRequiredView(source, 2131296756, "field 'tvChargeType'");
    target.tvChargeType = finder.castView(view, 2131296756, "field 'tvChargeType'");
    view = finder.findRequiredView(source, 2131296796, "field 'tvLicenseType'");
    target.tvLicenseType = finder.castView(view, 2131296796, "field 'tvLicenseType'");
    view = finder.findRequiredView(source, 2131296786, "field 'tvInTime1'");
    target.tvInTime1 = finder.castView(view, 2131296786, "field 'tvInTime1'");
    view = finder.findRequiredView(source, 2131296813, "field 'tvParkDuration'");
    target.tvParkDuration = finder.castView(view, 2131296813, "field 'tvParkDuration'");
    view = finder.findRequiredView(source, 2131296785, "field 'tvInTime'");
    target.tvInTime = finder.castView(view, 2131296785, "field 'tvInTime'");
    view = finder.findRequiredView(source, 2131296812, "field 'tvOutTime'");
    target.tvOutTime = finder.castView(view, 2131296812, "field 'tvOutTime'");
    // From here on most views (llOutDetail, tvFinish, tvShouldFee, llShouldFee, tvTrueFee,
    // llTrueFee, tvDiscountAmount, llDiscountFee) go into locals, because the activity declares no
    // such fields. They must still exist in the layout, because the lookup is required.
    view = finder.findRequiredView(source, 2131296504, "field 'llOutDetail'");
    LinearLayout llOutDetail = finder.castView(view, 2131296504, "field 'llOutDetail'");
    view = finder.findRequiredView(source, 2131296772, "field 'tvFinish' and method 'onViewClicked'");
    TextView tvFinish = finder.castView(view, 2131296772, "field 'tvFinish'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on tvFinish calls
    // finish() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = finder.findRequiredView(source, 2131296837, "field 'tvShouldFee'");
    TextView tvShouldFee = finder.castView(view, 2131296837, "field 'tvShouldFee'");
    view = finder.findRequiredView(source, 2131296506, "field 'llShouldFee'");
    LinearLayout llShouldFee = finder.castView(view, 2131296506, "field 'llShouldFee'");
    view = finder.findRequiredView(source, 2131296849, "field 'tvTrueFee'");
    TextView tvTrueFee = finder.castView(view, 2131296849, "field 'tvTrueFee'");
    view = finder.findRequiredView(source, 2131296514, "field 'llTrueFee'");
    LinearLayout llTrueFee = finder.castView(view, 2131296514, "field 'llTrueFee'");
    view = finder.findRequiredView(source, 2131296762, "field 'tvDiscountAmount'");
    TextView tvDiscountAmount = finder.castView(view, 2131296762, "field 'tvDiscountAmount'");
    view = finder.findRequiredView(source, 2131296491, "field 'llDiscountFee'");
    LinearLayout llDiscountFee = finder.castView(view, 2131296491, "field 'llDiscountFee'");
    view = finder.findRequiredView(source, 2131296493, "field 'llFeeInfo'");
    target.llFeeInfo = finder.castView(view, 2131296493, "field 'llFeeInfo'");
  }

  /**
   * Nulls exactly the fields bind assigned. The click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.tvLicense = null;
    target.tvCarType = null;
    target.tvChargeType = null;
    target.tvLicenseType = null;
    target.tvInTime1 = null;
    target.tvParkDuration = null;
    target.tvInTime = null;
    target.tvOutTime = null;
    target.llFeeInfo = null;
  }
}
