/*
 * Looks up the record list's recycler view and refresh layout, failing at once if either id is
 * missing, stores them in the fragment and clears both on unbind.
 */
package com.melrero.parkmanage.ui.fragment;

import butterknife.ButterKnife;

import com.melrero.parkmanage.R;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'"), R.id.recycle_view, "field 'recyclerView'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
