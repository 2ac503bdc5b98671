/*
 * Wires InParkCarDetailActivity's view fields to views found in a source through the ButterKnife
 * finder, and clears them again on unbind. bind looks up each view by resource id and casts it to
 * the field's type. If a view is missing or of the wrong type, it fails with the given field
 * description. unbind nulls the same nine fields, so the activity stops holding those views.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class InParkCarDetailActivity$$ViewBinder<T extends InParkCarDetailActivity> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      // findRequiredView throws rather than returning null when the id is absent, so bind either
      // sets every field or stops partway through. The description string is what that error
      // names.
      View view = (View)finder.findRequiredView(source, 2131296780, "field 'tvInLicenseLeft'");
      target.tvInLicenseLeft = (TextView)finder.castView(view, 2131296780, "field 'tvInLicenseLeft'");
      view = (View)finder.findRequiredView(source, 2131296781, "field 'tvInLicenseRight'");
      target.tvInLicenseRight = (TextView)finder.castView(view, 2131296781, "field 'tvInLicenseRight'");
      view = (View)finder.findRequiredView(source, 2131296750, "field 'tvCarType'");
      target.tvCarType = (TextView)finder.castView(view, 2131296750, "field 'tvCarType'");
      view = (View)finder.findRequiredView(source, 2131296756, "field 'tvChargeType'");
      target.tvChargeType = (TextView)finder.castView(view, 2131296756, "field 'tvChargeType'");
      view = (View)finder.findRequiredView(source, 2131296796, "field 'tvLicenseType'");
      target.tvLicenseType = (TextView)finder.castView(view, 2131296796, "field 'tvLicenseType'");
      view = (View)finder.findRequiredView(source, 2131296785, "field 'tvInTime'");
      target.tvInTime = (TextView)finder.castView(view, 2131296785, "field 'tvInTime'");
      view = (View)finder.findRequiredView(source, 2131296460, "field 'ivInPhoto'");
      target.ivInPhoto = (ImageView)finder.castView(view, 2131296460, "field 'ivInPhoto'");
      view = (View)finder.findRequiredView(source, 2131296800, "field 'tvModify'");
      target.tvModify = (TextView)finder.castView(view, 2131296800, "field 'tvModify'");
      view = (View)finder.findRequiredView(source, 2131296806, "field 'tvOut'");
      target.tvOut = (TextView)finder.castView(view, 2131296806, "field 'tvOut'");
      // The options layout is looked up and cast like the others, so its absence or wrong type
      // still fails bind.
      view = (View)finder.findRequiredView(source, 2131296502, "field 'llOptions'");
      // the view is required and type-checked, but not kept in a field
      LinearLayout llOptions = (LinearLayout)finder.castView(view, 2131296502, "field 'llOptions'");
   }

   /**
    * Only fields that bind assigned are cleared. The options layout is never stored, so there is
    * nothing of it to null here.
    */
   @Override
   public void unbind(T target) {
      target.tvInLicenseLeft = null;
      target.tvInLicenseRight = null;
      target.tvCarType = null;
      target.tvChargeType = null;
      target.tvLicenseType = null;
      target.tvInTime = null;
      target.ivInPhoto = null;
      target.tvModify = null;
      target.tvOut = null;
   }
}
