/*
 * Binds the views of the activity's layout to the activity by resource ID and wires six of them to
 * its single click handler. bind looks up each view, stores eight of them in the activity's fields
 * and keeps the rest only as locals. It attaches one debounced listener per clickable view, each
 * forwarding to onViewClicked. unbind clears those same eight fields, so bind has to run before
 * the fields are used and unbind ends their use.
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

public class CarNoRecordExitActivity$$ViewBinder<T extends CarNoRecordExitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup; each cast result is taken from it before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.mainRlContainer, "field 'mainRlContainer'");
    // Views kept only as locals are still looked up with findRequiredView, so binding fails if the
    // layout lacks them, even though the activity never holds them.
    RelativeLayout mainRlContainer = finder.castView(view, R.id.mainRlContainer, "field 'mainRlContainer'");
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
    view = finder.findRequiredView(source, R.id.tv_out_name, "field 'tvOutName' and method 'onViewClicked'");
    target.tvOutName = finder.castView(view, R.id.tv_out_name, "field 'tvOutName'");
    // The debounced listener drops a click that closely follows another one. It passes the clicked
    // view through, so onViewClicked tells the six sources apart by view ID.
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
    // The photo button stays a local; only its click matters, and it shares the onViewClicked
    // branch with the tip text.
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
    // The confirm button is not stored; pressing it reaches onViewClicked, which starts validation
    // and the upload.
    Button btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plate input gets no click listener here; the activity attaches the plate keyboard to it
    // in initData.
    view = finder.findRequiredView(source, R.id.inputView, "field 'inputView'");
    target.inputView = finder.castView(view, R.id.inputView, "field 'inputView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigned, so no reference to the view tree stays in the
    // activity.
    target.llTop = null;
    target.rgType = null;
    target.tvOutName = null;
    target.tvCarType = null;
    target.ivCarPhoto = null;
    target.tvTip = null;
    target.tvChargeType = null;
    target.inputView = null;
  }
}
