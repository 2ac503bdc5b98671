/*
 * Connects the car entry detail screen's seven view fields to views found in the given source, and
 * clears them again on unbind. bind looks up each view by id with findRequiredView, then casts it
 * to the field's type with castView; the quoted field name is passed along for error messages.
 */
package com.melrero.parkmanage.ui;

import android.view.View;

import butterknife.ButterKnife;

public class CarInDetailActivity$$ViewBinder<T extends CarInDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls, a lookup and then a cast, and the local view is reused for every
   * pair.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296780, "field 'tvInLicenseLeft'");
    target.tvInLicenseLeft = finder.castView(view, 2131296780, "field 'tvInLicenseLeft'");
    view = finder.findRequiredView(source, 2131296781, "field 'tvInLicenseRight'");
    target.tvInLicenseRight = finder.castView(view, 2131296781, "field 'tvInLicenseRight'");
    view = finder.findRequiredView(source, 2131296750, "field 'tvCarType'");
    target.tvCarType = finder.castView(view, 2131296750, "field 'tvCarType'");
    view = finder.findRequiredView(source, 2131296756, "field 'tvChargeType'");
    target.tvChargeType = finder.castView(view, 2131296756, "field 'tvChargeType'");
    view = finder.findRequiredView(source, 2131296796, "field 'tvLicenseType'");
    target.tvLicenseType = finder.castView(view, 2131296796, "field 'tvLicenseType'");
    view = finder.findRequiredView(source, 2131296785, "field 'tvInTime'");
    target.tvInTime = finder.castView(view, 2131296785, "field 'tvInTime'");
    view = finder.findRequiredView(source, 2131296460, "field 'ivInPhoto'");
    target.ivInPhoto = finder.castView(view, 2131296460, "field 'ivInPhoto'");
  }

  /**
   * Nulls the same seven fields so the target no longer holds references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvInLicenseLeft = null;
    target.tvInLicenseRight = null;
    target.tvCarType = null;
    target.tvChargeType = null;
    target.tvLicenseType = null;
    target.tvInTime = null;
    target.ivInPhoto = null;
  }
}
