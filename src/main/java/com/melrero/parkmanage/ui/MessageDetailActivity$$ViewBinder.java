/*
 * Binds MessageDetailActivity's title, content and time text views from the source by resource id,
 * each lookup failing if the view is missing or not a TextView. unbind sets all three back to
 * null.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view = (View)finder.findRequiredView(source, 2131296847, "field 'tvTitle'");
      target.tvTitle = (TextView)finder.castView(view, 2131296847, "field 'tvTitle'");
      view = (View)finder.findRequiredView(source, 2131296760, "field 'tvContent'");
      target.tvContent = (TextView)finder.castView(view, 2131296760, "field 'tvContent'");
      view = (View)finder.findRequiredView(source, 2131296845, "field 'tvTime'");
      target.tvTime = (TextView)finder.castView(view, 2131296845, "field 'tvTime'");
   }

   @Override
   public void unbind(T target) {
      target.tvTitle = null;
      target.tvContent = null;
      target.tvTime = null;
   }
}
