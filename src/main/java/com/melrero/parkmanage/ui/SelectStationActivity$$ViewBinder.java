/*
 * Wires SelectStationActivity's views by finding each required view in source, casting it, and
 * storing it in the target's field. Four of the views also get debounced click listeners that
 * forward to onViewClicked. The confirm button and frame layout are only checked by lookup and
 * cast; unbind later clears the four stored TextView fields.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrero.parkmanage.R;

public class SelectStationActivity$$ViewBinder<T extends SelectStationActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_station_name, "field 'tvStationName' and method 'onViewClicked'");
    target.tvStationName = finder.castView(view, R.id.tv_station_name, "field 'tvStationName'");
    // The debouncing listener filters rapid repeated taps, so one burst of clicks reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = finder.findRequiredView(source, R.id.tv_in_channel, "field 'tvInChannel' and method 'onViewClicked'");
    target.tvInChannel = finder.castView(view, R.id.tv_in_channel, "field 'tvInChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = finder.findRequiredView(source, R.id.tv_out_channel, "field 'tvOutChannel' and method 'onViewClicked'");
    target.tvOutChannel = finder.castView(view, R.id.tv_out_channel, "field 'tvOutChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    // The cast result stays in a local because the activity has no field for the button; the
    // lookup and cast still require the view to exist with a compatible type.
    Button btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }

    });
    // flContainer is required and cast but never stored or given a listener.
    view = finder.findRequiredView(source, R.id.flContainer, "field 'flContainer'");
    FrameLayout flContainer = finder.castView(view, R.id.flContainer, "field 'flContainer'");
  }

  /**
   * Only the four fields assigned in bind are cleared; click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvStationName = null;
    target.tvInChannel = null;
    target.tvOutChannel = null;
  }
}
