/*
 * Binds SwitchStationActivity's views by resource id: each view is looked up as required, cast,
 * and for the park name, entrance channel, exit channel and save button a debounced click listener
 * forwards the click to the activity's onViewClicked. Only the three TextViews are stored on the
 * activity. unbind clears exactly those three fields after the view hierarchy is gone.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrero.parkmanage.R;

public class SwitchStationActivity$$ViewBinder<T extends com.melrero.parkmanage.ui.SwitchStationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a missing view in the
    // layout produces an error that points at both.
    view = finder.findRequiredView(source, R.id.tv_park_name, "field 'tvParkName' and method 'onViewClicked'");
    target.tvParkName = finder.castView(view, R.id.tv_park_name, "field 'tvParkName'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not open a popup or submit the switch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view itself, so onViewClicked can tell the four
        // views apart by their id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_in_channel, "field 'tvInChannel' and method 'onViewClicked'");
    target.tvInChannel = finder.castView(view, R.id.tv_in_channel, "field 'tvInChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out_channel, "field 'tvOutChannel' and method 'onViewClicked'");
    target.tvOutChannel = finder.castView(view, R.id.tv_out_channel, "field 'tvOutChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    LinearLayout llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    Button btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_rl_container, "field 'mainRlContainer'");
    RelativeLayout mainRlContainer = finder.castView(view, R.id.main_rl_container, "field 'mainRlContainer'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are cleared; the listeners stay on the views.
    target.tvParkName = null;
    target.tvInChannel = null;
    target.tvOutChannel = null;
  }
}
