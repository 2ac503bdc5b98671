/*
 * Wires SubscribeNotifyLogActivity's counterpart screen for password changes: it looks up the
 * three password EditText fields and the confirm button by view id through ButterKnife's Finder,
 * and stores the fields on the activity. Clicks on the button are routed to onViewClicked. bind
 * has to run before the activity reads those fields, and unbind clears them afterwards.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingPwdActivity$$ViewBinder<T extends com.melrero.parkmanage.ui.SettingPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296402, "field 'etOldPwd'");
    target.etOldPwd = finder.castView(view, 2131296402, "field 'etOldPwd'");
    view = finder.findRequiredView(source, 2131296405, "field 'etPhonePwd'");
    target.etPhonePwd = finder.castView(view, 2131296405, "field 'etPhonePwd'");
    view = finder.findRequiredView(source, 2131296406, "field 'etPhonePwdAgain'");
    target.etPhonePwdAgain = finder.castView(view, 2131296406, "field 'etPhonePwdAgain'");
    view = finder.findRequiredView(source, 2131296343, "field 'btnConfirm' and method 'onViewClicked'");
    // The cast only checks that the view really is a Button. The result stays in the local
    // variable, so the activity keeps no field for the button.
    view = finder.<Button>castView(view, 2131296343, "field 'btnConfirm'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three EditText references are cleared; the click listener stays attached to the
    // button.
    target.etOldPwd = null;
    target.etPhonePwd = null;
    target.etPhonePwdAgain = null;
  }
}
