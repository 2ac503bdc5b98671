/*
 * Multi-layout variant of BaseAdapter in which each row's view type picks both its layout, through
 * getItemLayoutId, and how bindItem fills it; non-data types fall through to BaseAdapter. The
 * viewType is whatever getItemViewType returns, and BaseAdapter returns 100001 for every data row,
 * so distinct layouts need getItemViewType overridden with other non-fixed values below 200000.
 */
package com.melrero.parkmanage.ui.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.callback.MultiItemClickHandler;
import adapter.listener.MultiItemClickListener;

import com.melrero.parkmanage.ui.adapter.ViewHolder;

public abstract class MultiBaseAdapter<T> extends BaseAdapter<T> {

    public MultiItemClickHandler<T> multiItemClickHandler;

    protected MultiBaseAdapter() {
        // Starts with a null context, an empty list and load-more off; context is read by
        // ViewHolder.create and by footer creation, so it has to be assigned first.
        super(null, null, false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isDataViewType(viewType)) {
            return ViewHolder.create(context, getItemLayoutId(viewType), parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (!isDataViewType(viewType)) return;
        int pos = position - getHeaderCount();
        ViewHolder viewHolder = ((ViewHolder) holder);

        // Only a whole-row click listener is attached, and it carries viewType along with the list
        // index.
        bindItem(viewHolder, getData().get(pos), pos,viewType);
        //  单击事件统一处理
        viewHolder.itemView.setOnClickListener(new MultiItemClickListener(this, viewHolder, pos, viewType));
    }


    /**
     * 数据绑定
     *
     * @param holder ViewHolder
     * @param item 当前位置绑定的数据
     * @param position 当前位置position
     * @param viewType ViewType
     */
    public abstract void bindItem(ViewHolder holder, T item, int position,int viewType);

    /**
     * Item 布局
     *
     * @param viewType ViewType
     * @return 对应数据的layout id
     */
    @LayoutRes
    public abstract int getItemLayoutId(int viewType);
}
