/*
 * Finds the message RecyclerView and the SwipeRefreshLayout by id and assigns them to
 * SubscribeNotifyLogActivity. Both must be present in the layout, since findRequiredView is used.
 * unbind nulls both references, and no click listeners are bound here.
 */
package com.melrero.parkmanage.ui;

import android.view.View;

import butterknife.ButterKnife;

public class SubscribeNotifyLogActivity$$ViewBinder<T extends com.melrero.parkmanage.ui.SubscribeNotifyLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296642, "field 'rvSubscribeNotify'");
    target.rvSubscribeNotify = finder.castView(view, 2131296642, "field 'rvSubscribeNotify'");
    view = finder.findRequiredView(source, 2131296629, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131296629, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.rvSubscribeNotify = null;
    target.refreshLayout = null;
  }
}
