/*
 * Binds the notification status TextView and the large-car Switch of
 * SubscriptionNotificationActivity by view id. It also sends clicks on one container view to
 * onClickView. Both fields are required views and are cleared again by unbind.
 */
package com.melrero.parkmanage.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SubscriptionNotificationActivity$$ViewBinder<T extends com.melrero.parkmanage.ui.SubscriptionNotificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296843, "field 'tvSubscriptionNotificationStatus'");
    target.tvSubscriptionNotificationStatus = finder.castView(view, 2131296843, "field 'tvSubscriptionNotificationStatus'");
    view = finder.findRequiredView(source, 2131296643, "field 'sLargeCarEntry'");
    target.sLargeCarEntry = finder.castView(view, 2131296643, "field 'sLargeCarEntry'");
    // This view is looked up only to attach the listener. It is not stored on the target, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131296511, "method 'onClickView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvSubscriptionNotificationStatus = null;
    target.sLargeCarEntry = null;
  }
}
