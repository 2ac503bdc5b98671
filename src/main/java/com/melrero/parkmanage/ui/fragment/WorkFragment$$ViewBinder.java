/*
 * Wires WorkFragment to its layout with ButterKnife. Each view is looked up as required, six are
 * stored on the fragment's public fields, and most get a DebouncingOnClickListener that forwards
 * the clicked view to the fragment's single onViewClicked handler. That handler tells views apart
 * by id, so every listener here passes the view unchanged. unbind clears exactly the fields that
 * bind assigned.
 */
package com.melrero.parkmanage.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class WorkFragment$$ViewBinder<T extends com.melrero.parkmanage.ui.fragment.WorkFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws if the view is absent, so binding stops at the first missing view.
   * castView converts the view to the type of the receiving variable, and the text argument only
   * names the view in that error message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296513, "field 'llTop'");
    target.llTop = finder.castView(view, 2131296513, "field 'llTop'");
    view = finder.findRequiredView(source, 2131296841, "field 'tvStopName' and method 'onViewClicked'");
    target.tvStopName = finder.castView(view, 2131296841, "field 'tvStopName'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks from any such listener until
    // the main thread has handled the current one, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296745, "field 'tvCarCount' and method 'onViewClicked'");
    target.tvCarCount = finder.castView(view, 2131296745, "field 'tvCarCount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296748, "field 'tvCarLeft' and method 'onViewClicked'");
    target.tvCarLeft = finder.castView(view, 2131296748, "field 'tvCarLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296490, "field 'llContent'");
    // llContent and the ImageView locals after it live only inside this method, but looking them
    // up still requires each view to exist. Their click listeners stay on the views after bind
    // returns.
    LinearLayout llContent = finder.castView(view, 2131296490, "field 'llContent'");
    view = finder.findRequiredView(source, 2131296746, "field 'tvCarEnter' and method 'onViewClicked'");
    ImageView tvCarEnter = finder.castView(view, 2131296746, "field 'tvCarEnter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296749, "field 'tvCarOut' and method 'onViewClicked'");
    ImageView tvCarOut = finder.castView(view, 2131296749, "field 'tvCarOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296747, "field 'tvCarInside' and method 'onViewClicked'");
    ImageView tvCarInside = finder.castView(view, 2131296747, "field 'tvCarInside'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296769, "field 'tvEnterChannel' and method 'onViewClicked'");
    target.tvEnterChannel = finder.castView(view, 2131296769, "field 'tvEnterChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296807, "field 'tvOutChannel' and method 'onViewClicked'");
    target.tvOutChannel = finder.castView(view, 2131296807, "field 'tvOutChannel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This lookup only requires the view to exist, because view is reassigned on the next line.
    view = finder.findRequiredView(source, 2131296712, "field 'textView'");
    view = finder.findRequiredView(source, 2131296461, "field 'ivOpenGate' and method 'onViewClicked'");
    ImageView ivOpenGate = finder.castView(view, 2131296461, "field 'ivOpenGate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, 2131296637, "field 'rlStation' and method 'onViewClicked'");
    RelativeLayout rlStation = finder.castView(view, 2131296637, "field 'rlStation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llInPark and tvCarInside reach the same case in onViewClicked, so both open the in-park cars
    // screen.
    view = finder.findRequiredView(source, 2131296495, "field 'llInPark' and method 'onViewClicked'");
    LinearLayout llInPark = finder.castView(view, 2131296495, "field 'llInPark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the six assigned fields are cleared; the locals from bind were never stored on target.
   */
  @Override public void unbind(T target) {
    target.llTop = null;
    target.tvStopName = null;
    target.tvCarCount = null;
    target.tvCarLeft = null;
    target.tvEnterChannel = null;
    target.tvOutChannel = null;
  }
}
