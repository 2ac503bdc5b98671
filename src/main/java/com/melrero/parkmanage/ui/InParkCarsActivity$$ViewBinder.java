/*
 * Binds InParkCarsActivity's only view field, the list's RecyclerView, from the source by resource
 * id and casts it, failing if it is missing or of another type. unbind clears it.
 */
package com.melrero.parkmanage.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class InParkCarsActivity$$ViewBinder<T extends InParkCarsActivity> implements ButterKnife.ViewBinder<T> {
   @Override
   public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view = (View)finder.findRequiredView(source, 2131296628, "field 'recyclerview'");
      target.recyclerview = (RecyclerView)finder.castView(view, 2131296628, "field 'recyclerview'");
   }

   @Override
   public void unbind(T target) {
      target.recyclerview = null;
   }
}
