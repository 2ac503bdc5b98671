/*
 * Connects LoginActivity's background layout and two input fields to views in the source. It also
 * checks that the title image, title text, forgot-password label and login button exist with the
 * expected types, and routes clicks on the last two to onViewClicked. Each lookup fails with the
 * field description if the view is missing or mistyped. unbind clears just the three stored
 * fields; the click listeners stay on their views.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
   /**
    * target is final because the anonymous click listeners below capture it.
    */
   @Override
   public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view = (View)finder.findRequiredView(source, 2131296487, "field 'llBg'");
      target.llBg = (LinearLayout)finder.castView(view, 2131296487, "field 'llBg'");
      // the following views are required and type-checked, but not kept in fields
      view = (View)finder.findRequiredView(source, 2131296466, "field 'ivTitle'");
      ImageView ivTitle = (ImageView)finder.castView(view, 2131296466, "field 'ivTitle'");
      view = (View)finder.findRequiredView(source, 2131296847, "field 'tvTitle'");
      TextView tvTitle = (TextView)finder.castView(view, 2131296847, "field 'tvTitle'");
      view = (View)finder.findRequiredView(source, 2131296404, "field 'etPhoneNum'");
      target.etPhoneNum = (EditText)finder.castView(view, 2131296404, "field 'etPhoneNum'");
      view = (View)finder.findRequiredView(source, 2131296407, "field 'etPwd'");
      target.etPwd = (EditText)finder.castView(view, 2131296407, "field 'etPwd'");
      view = (View)finder.findRequiredView(source, 2131296774, "field 'tvForgetPwd' and method 'onViewClicked'");
      TextView tvForgetPwd = (TextView)finder.castView(view, 2131296774, "field 'tvForgetPwd'");
      // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
      // thread, so a rapid double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = (View)finder.findRequiredView(source, 2131296344, "field 'btnLogin' and method 'onViewClicked'");
      Button btnLogin = (Button)finder.castView(view, 2131296344, "field 'btnLogin'");
      // The login button shares the same handler; onViewClicked tells the two views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
   }

   @Override
   public void unbind(T target) {
      target.llBg = null;
      target.etPhoneNum = null;
      target.etPwd = null;
   }
}
