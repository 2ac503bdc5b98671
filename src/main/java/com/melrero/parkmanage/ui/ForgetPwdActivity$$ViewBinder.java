/*
 * Connects ForgetPwdActivity's views for ButterKnife. bind looks up each id with findRequiredView,
 * which throws when the layout lacks that id, and casts the view into the activity's public field.
 * It also attaches debouncing listeners that drop rapid repeat taps. unbind clears the stored
 * fields afterwards.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrero.parkmanage.R;

/**
 * Binds the four inputs and the get-code text; clicks on get-code and reset go to onViewClicked.
 */
public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.et_sms_code, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'");
    target.etConfirmPwd = finder.castView(view, R.id.et_confirm_pwd, "field 'etConfirmPwd'");
    // The description names both the field and the click method, so a missing view is reported for
    // both uses.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    // Both listeners pass the tapped view on, and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "method 'onViewClicked'");
    Button btnResetPwd = finder.castView(view, R.id.btn_reset_pwd, "field 'btnResetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The reset button was never stored on the activity, so only the five fields bound above are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.etPhoneNum = null;
    target.etSmsCode = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.tvGetCode = null;
  }
}
