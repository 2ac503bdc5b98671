/*
 * Wires the action-bar holder's fields to views. bind looks up each view under source by integer
 * ID and casts it into the matching public field of the holder, and unbind sets those fields back
 * to null. The quoted names are the descriptions Butter Knife puts into its error when a required
 * view is missing.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class BaseActivity$ActionBarHolder$$ViewBinder<T extends BaseActivity.ActionBarHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null, so a layout without any of these views
    // fails at bind time, not at first use.
    view = finder.findRequiredView(source, 2131296454, "field 'ivBackColor'");
    target.ivBackColor = finder.castView(view, 2131296454, "field 'ivBackColor'");
    view = finder.findRequiredView(source, 2131296847, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131296847, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131296805, "field 'tvOptions'");
    target.tvOptions = finder.castView(view, 2131296805, "field 'tvOptions'");
    view = finder.findRequiredView(source, 2131296463, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, 2131296463, "field 'ivSearch'");
    view = finder.findRequiredView(source, 2131296799, "field 'tvMessageNum'");
    target.tvMessageNum = finder.castView(view, 2131296799, "field 'tvMessageNum'");
    view = finder.findRequiredView(source, 2131296464, "field 'ivSubscribeNotify'");
    target.ivSubscribeNotify = finder.castView(view, 2131296464, "field 'ivSubscribeNotify'");
    view = finder.findRequiredView(source, 2131296419, "field 'rlActionbar'");
    FrameLayout rlActionbar = finder.castView(view, 2131296419, "field 'rlActionbar'");
  }

  @Override public void unbind(T target) {
    // Clears the same six fields that bind set, dropping the holder's references to the views.
    target.ivBackColor = null;
    target.tvTitle = null;
    target.tvOptions = null;
    target.ivSearch = null;
    target.tvMessageNum = null;
    target.ivSubscribeNotify = null;
  }
}
