/*
 * Binds viewPager on the target to the view with the given integer ID, failing at bind time if the
 * layout lacks it, and sets the field back to null on unbind.
 */
package com.melrero.parkmanage.ui;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class BaseFragmentActivity$$ViewBinder<T extends BaseFragmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296864, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131296864, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
  }
}
