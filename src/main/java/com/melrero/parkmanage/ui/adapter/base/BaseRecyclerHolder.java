/*
 * Row holder that caches child views by id, so repeated findView calls on a recycled row skip the
 * findViewById walk after the first successful lookup.
 */
package com.melrero.parkmanage.ui.adapter.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views;
    public Context context;

    public BaseRecyclerHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<>(8);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        return (T) view;
    }
}
