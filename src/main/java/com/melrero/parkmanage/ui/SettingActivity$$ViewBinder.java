/*
 * Binds SettingActivity's views: it finds each required view and stores tvLanguage and tvVersion
 * in the target's fields. It also attaches debounced listeners that forward clicks on six views to
 * onViewClicked. Other cast results live only in locals, and ll_notification is looked up for its
 * listener without a cast. unbind clears the two stored fields.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrero.parkmanage.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_language, "field 'tvLanguage'");
    target.tvLanguage = finder.castView(view, R.id.tv_language, "field 'tvLanguage'");
    view = finder.findRequiredView(source, R.id.ll_language, "field 'llLanguage' and method 'onViewClicked'");
    // The layout is kept only as a local; its role here is to carry the click listener.
    LinearLayout llLanguage = finder.castView(view, R.id.ll_language, "field 'llLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    // tvPwd is found and cast but neither stored nor given a listener, so this only requires that
    // the view exists with a compatible type.
    view = finder.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd'");
    TextView tvPwd = finder.castView(view, R.id.tv_pwd, "field 'tvPwd'");
    view = finder.findRequiredView(source, R.id.ll_modify_pwd, "field 'llModifyPwd' and method 'onViewClicked'");
    LinearLayout llModifyPwd = finder.castView(view, R.id.ll_modify_pwd, "field 'llModifyPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = finder.findRequiredView(source, R.id.ll_guide, "field 'llGuide' and method 'onViewClicked'");
    LinearLayout llGuide = finder.castView(view, R.id.ll_guide, "field 'llGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    LinearLayout llVersion = finder.castView(view, R.id.ll_version, "field 'llVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    Button btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    // This view has no field, so the description mentions only the method and no cast is done.
    view = finder.findRequiredView(source, R.id.ll_notification, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
  }

  /**
   * Only the two fields assigned in bind are nulled; listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.tvLanguage = null;
    target.tvVersion = null;
  }
}
