/*
 * Binds the image screen's pager into the activity's viewPager field, casting it to the field's
 * type, and clears that field on unbind.
 */
package com.melrero.parkmanage.ui;

import butterknife.ButterKnife;

import com.melrero.parkmanage.R;

public class SeeImagesActivity$$ViewBinder<T extends SeeImagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
  }
}
