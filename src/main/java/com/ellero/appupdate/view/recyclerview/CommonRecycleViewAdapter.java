/*
 * Shows a list of strings as rows inflated from one layout resource, putting each item's text into
 * the row's tv_content TextView. onCreateViewHolder hands off to createViewHolder, which inflates
 * through ViewHolder.create. onBindViewHolder casts the holder back to that ViewHolder type, so
 * the two must stay in step. Items must really be Strings whatever T is, or binding throws
 * ClassCastException.
 */
package com.ellero.appupdate.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrero.parkmanage.R;

import java.util.List;

public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter {


    /**
     * The no-argument constructor leaves these null, so context, layoutId and items must be
     * assigned before the adapter is attached; creation and getItemCount read them directly.
     */
    public Context context;
    public int layoutId;
    public List<T> items;

    public CommonRecycleViewAdapter() {
    }

    public CommonRecycleViewAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.items = items;
    }

    /**
    业务处理方法 绑定布局和自己的ViewHolder
     */
    public ViewHolder createViewHolder(ViewGroup parent) {
        return ViewHolder.create(context, parent, layoutId);
    }

    /**
    RecyclerView的条目个数
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
    RecyclerView  填充数据 高度设置为WRAP_CONTENT
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each row is sized to its text and not to the recycled height.
        viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        //  填充数据
        String data = (String) items.get(position);
        //  先从缓存中取控件，没有则查找并缓存
        int viewId = R.id.tv_content;
        // The first bind of a holder looks up tv_content and caches it, and every later rebind of
        // that recycled holder reuses it.
        View view = viewHolder.views.get(viewId);
        if (view == null) {
            view = viewHolder.rootView.findViewById(viewId);
            viewHolder.views.put(viewId, view);
        }
        TextView tvContent = (TextView) view;
        tvContent.setText(data);
    }

    /**
     * 绑定试图
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         //  设置条目 所需的布局
        return createViewHolder(parent);
    }



}
