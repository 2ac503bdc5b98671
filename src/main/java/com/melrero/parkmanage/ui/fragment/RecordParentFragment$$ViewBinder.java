/*
 * Binds RecordParentFragment's tabLayout and viewPager fields through ButterKnife's Finder, which
 * throws if either view is missing from the source. unbind clears both fields again.
 */
package com.melrero.parkmanage.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RecordParentFragment$$ViewBinder<T extends com.melrero.parkmanage.ui.fragment.RecordParentFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296692, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, 2131296692, "field 'tabLayout'");
    view = finder.findRequiredView(source, 2131296862, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131296862, "field 'viewPager'");
  }

  /**
   * Nulling both fields keeps the fragment from holding on to views after they are released.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
