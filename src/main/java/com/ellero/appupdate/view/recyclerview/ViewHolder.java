/*
 * Holds an inflated row view and a per-holder cache of its child views keyed by id, which binding
 * code fills on first lookup. create inflates against the parent without attaching, so the
 * parent's layout params apply while RecyclerView does the adding.
 */
package com.ellero.appupdate.view.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public SparseArray<View> views;
    public View rootView;

    public ViewHolder(Context context, View view  ) {
        super(view);
        this.rootView = view;
        this.views = new SparseArray<>();
    }
    /**
     * 创建View
     */
    public static ViewHolder create(Context context, ViewGroup parent, int layoutId) {
        //  系统服务
        LayoutInflater inflater = LayoutInflater.from(context);
        //  解压布局
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(context, view);
    }


}
