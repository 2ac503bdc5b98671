/*
 * Extends the base binder so the base class's views are bound first. It then binds MainActivity's
 * fragment container, the three tab radio buttons and the bottom radio group by resource id. Each
 * lookup fails if the view is missing or of another type. unbind clears the base fields first,
 * then these five.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.melrero.parkmanage.ui.view.MyRadioGroup;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseFragmentActivity$$ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      // Calling super first fills the inherited fields before this subclass's own ones.
      super.bind(finder, target, source);
      View view = (View)finder.findRequiredView(source, 2131296425, "field 'fragmentContainer'");
      target.fragmentContainer = (RelativeLayout)finder.castView(view, 2131296425, "field 'fragmentContainer'");
      view = (View)finder.findRequiredView(source, 2131296623, "field 'rbRecord'");
      target.rbRecord = (RadioButton)finder.castView(view, 2131296623, "field 'rbRecord'");
      view = (View)finder.findRequiredView(source, 2131296625, "field 'rbWork'");
      target.rbWork = (RadioButton)finder.castView(view, 2131296625, "field 'rbWork'");
      view = (View)finder.findRequiredView(source, 2131296622, "field 'rbMine'");
      target.rbMine = (RadioButton)finder.castView(view, 2131296622, "field 'rbMine'");
      view = (View)finder.findRequiredView(source, 2131296631, "field 'rgBottombar'");
      target.rgBottombar = (MyRadioGroup)finder.castView(view, 2131296631, "field 'rgBottombar'");
   }

   @Override
   public void unbind(T target) {
      super.unbind(target);
      target.fragmentContainer = null;
      target.rbRecord = null;
      target.rbWork = null;
      target.rbMine = null;
      target.rgBottombar = null;
   }
}
