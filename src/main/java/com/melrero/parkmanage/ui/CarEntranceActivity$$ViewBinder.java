/*
 * Connects the views of the car entrance screen to a CarEntranceActivity instance. bind looks up
 * each view by resource id in the given source and stores eight of them in the activity's fields.
 * It also attaches a debouncing click listener to six of them, all routed to onViewClicked, which
 * tells them apart by view id. The radio buttons, the containers, the photo frame and the confirm
 * button are kept only in locals, but their lookups still require them to exist. unbind clears the
 * eight fields again and leaves the listeners on the views.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrero.parkmanage.R;
import com.parkingwang.keyboard.view.InputView;

public class CarEntranceActivity$$ViewBinder<T extends CarEntranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.main_rlContainer, "field 'mainRlContainer'");
    // Stored in a local that is never read, so this lookup only proves the view exists; the
    // activity has no field for it.
    RelativeLayout mainRlContainer = finder.castView(view, R.id.main_rlContainer, "field 'mainRlContainer'");
    view = finder.findRequiredView(source, R.id.rb_free, "field 'rbFree'");
    RadioButton rbFree = finder.castView(view, R.id.rb_free, "field 'rbFree'");
    view = finder.findRequiredView(source, R.id.rb_small, "field 'rbSmall'");
    RadioButton rbSmall = finder.castView(view, R.id.rb_small, "field 'rbSmall'");
    view = finder.findRequiredView(source, R.id.rb_big, "field 'rbBig'");
    RadioButton rbBig = finder.castView(view, R.id.rb_big, "field 'rbBig'");
    view = finder.findRequiredView(source, R.id.rb_large, "field 'rbLarge'");
    RadioButton rbLarge = finder.castView(view, R.id.rb_large, "field 'rbLarge'");
    view = finder.findRequiredView(source, R.id.rg_type, "field 'rgType'");
    target.rgType = finder.castView(view, R.id.rg_type, "field 'rgType'");
    view = finder.findRequiredView(source, R.id.tv_in_name, "field 'tvInName' and method 'onViewClicked'");
    target.tvInName = finder.castView(view, R.id.tv_in_name, "field 'tvInName'");
    // DebouncingOnClickListener drops a second click that arrives while the previous one is still
    // being handled, so a fast double tap does not open the channel popup twice. p0 is the clicked
    // view, whose id selects the branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tvCarType' and method 'onViewClicked'");
    target.tvCarType = finder.castView(view, R.id.tv_car_type, "field 'tvCarType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_out, "field 'llOut'");
    LinearLayout llOut = finder.castView(view, R.id.ll_out, "field 'llOut'");
    view = finder.findRequiredView(source, R.id.iv_car_photo, "field 'ivCarPhoto'");
    target.ivCarPhoto = finder.castView(view, R.id.iv_car_photo, "field 'ivCarPhoto'");
    view = finder.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onViewClicked'");
    ImageView ivTakePhoto = finder.castView(view, R.id.iv_take_photo, "field 'ivTakePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_take_photo, "field 'flTakePhoto'");
    FrameLayout flTakePhoto = finder.castView(view, R.id.fl_take_photo, "field 'flTakePhoto'");
    view = finder.findRequiredView(source, R.id.tv_charge_type, "field 'tvChargeType' and method 'onViewClicked'");
    target.tvChargeType = finder.castView(view, R.id.tv_charge_type, "field 'tvChargeType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    // The confirm button is not stored, but its listener is what reaches the submit branch of
    // onViewClicked, so removing this binding disables submission.
    Button btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inputView, "field 'inputView'");
    target.inputView = finder.castView(view, R.id.inputView, "field 'inputView'");
  }

  @Override
  public void unbind(T target) {
    target.llTop = null;
    target.rgType = null;
    target.tvInName = null;
    target.tvCarType = null;
    target.ivCarPhoto = null;
    target.tvTip = null;
    target.tvChargeType = null;
    target.inputView = null;
  }
}
