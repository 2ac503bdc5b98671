/*
 * Binds the seventeen views of the parking record detail screen onto a RecordDetailActivity. bind
 * finds each view in source by numeric id, casts it to the type of the matching target field and
 * stores it there. Every view lands in a field, and none gets a listener here. unbind clears
 * exactly the fields bind set, so the activity drops its view references.
 */
package com.melrero.parkmanage.ui;

import android.view.View;

import butterknife.ButterKnife;

public class RecordDetailActivity$$ViewBinder<T extends RecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when source lacks that id. The
    // layout bound here must therefore contain every one of these views.
    view = finder.findRequiredView(source, 2131296780, "field 'tvInLicenseLeft'");
    // castView returns the view typed as the target field: TextView here, and ImageView for
    // ivInPhoto and ivOutPhoto. A view of an incompatible type fails at bind time instead of
    // later.
    target.tvInLicenseLeft = finder.castView(view, 2131296780, "field 'tvInLicenseLeft'");
    view = finder.findRequiredView(source, 2131296781, "field 'tvInLicenseRight'");
    target.tvInLicenseRight = finder.castView(view, 2131296781, "field 'tvInLicenseRight'");
    view = finder.findRequiredView(source, 2131296783, "field 'tvInParkName'");
    target.tvInParkName = finder.castView(view, 2131296783, "field 'tvInParkName'");
    view = finder.findRequiredView(source, 2131296784, "field 'tvInPass'");
    target.tvInPass = finder.castView(view, 2131296784, "field 'tvInPass'");
    // The ids for car type, charge type, license type, times, duration and fees repeat the numbers
    // used by the no-record exit binder, so those views share ids across both layouts.
    view = finder.findRequiredView(source, 2131296750, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, 2131296750, "field 'tvCarType'");
    view = finder.findRequiredView(source, 2131296756, "field 'tvChargeType'");
    target.tvChargeType = finder.castView(view, 2131296756, "field 'tvChargeType'");
    view = finder.findRequiredView(source, 2131296796, "field 'tvLicenseType'");
    target.tvLicenseType = finder.castView(view, 2131296796, "field 'tvLicenseType'");
    view = finder.findRequiredView(source, 2131296785, "field 'tvInTime'");
    target.tvInTime = finder.castView(view, 2131296785, "field 'tvInTime'");
    // The two ImageViews are stored without listeners; RecordDetailActivity.initData attaches
    // their click handlers after loading the photos.
    view = finder.findRequiredView(source, 2131296460, "field 'ivInPhoto'");
    target.ivInPhoto = finder.castView(view, 2131296460, "field 'ivInPhoto'");
    view = finder.findRequiredView(source, 2131296809, "field 'tvOutLicenseLeft'");
    target.tvOutLicenseLeft = finder.castView(view, 2131296809, "field 'tvOutLicenseLeft'");
    view = finder.findRequiredView(source, 2131296810, "field 'tvOutLicenseRight'");
    target.tvOutLicenseRight = finder.castView(view, 2131296810, "field 'tvOutLicenseRight'");
    view = finder.findRequiredView(source, 2131296812, "field 'tvOutTime'");
    target.tvOutTime = finder.castView(view, 2131296812, "field 'tvOutTime'");
    view = finder.findRequiredView(source, 2131296813, "field 'tvParkDuration'");
    target.tvParkDuration = finder.castView(view, 2131296813, "field 'tvParkDuration'");
    view = finder.findRequiredView(source, 2131296837, "field 'tvShouldFee'");
    target.tvShouldFee = finder.castView(view, 2131296837, "field 'tvShouldFee'");
    view = finder.findRequiredView(source, 2131296849, "field 'tvTrueFee'");
    target.tvTrueFee = finder.castView(view, 2131296849, "field 'tvTrueFee'");
    view = finder.findRequiredView(source, 2131296762, "field 'tvDiscountAmount'");
    target.tvDiscountAmount = finder.castView(view, 2131296762, "field 'tvDiscountAmount'");
    view = finder.findRequiredView(source, 2131296462, "field 'ivOutPhoto'");
    target.ivOutPhoto = finder.castView(view, 2131296462, "field 'ivOutPhoto'");
  }

  @Override public void unbind(T target) {
    target.tvInLicenseLeft = null;
    target.tvInLicenseRight = null;
    target.tvInParkName = null;
    target.tvInPass = null;
    target.tvCarType = null;
    target.tvChargeType = null;
    target.tvLicenseType = null;
    target.tvInTime = null;
    target.ivInPhoto = null;
    target.tvOutLicenseLeft = null;
    target.tvOutLicenseRight = null;
    target.tvOutTime = null;
    target.tvParkDuration = null;
    target.tvShouldFee = null;
    target.tvTrueFee = null;
    target.tvDiscountAmount = null;
    target.ivOutPhoto = null;
  }
}
