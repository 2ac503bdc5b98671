/*
 * Single-layout adapter on top of BaseAdapter: data rows are inflated from getItemLayoutId and
 * filled by bindItem, while header, footer, empty and error rows fall through to BaseAdapter. Each
 * bind attaches click and long-click listeners for the whole row, plus a click listener for every
 * id in childClickIds that exists in the row's layout. Positions handed to bindItem and the
 * listeners are list indexes, already shifted past the headers.
 */
package com.melrero.parkmanage.ui.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.callback.CommonItemClickHandler;
import adapter.callback.CommonItemLongClickHandler;
import adapter.callback.RecyclerItemClickHandler;
import adapter.listener.CommonItemClickListener;
import adapter.listener.CommonItemLongClickListener;
import adapter.listener.ViewHolderClickListener;

import com.melrero.parkmanage.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonBaseAdapter<T> extends BaseAdapter<T> {
    /**
     * Ids must be added before rows are bound; rows already on screen keep the listeners from
     * their last bind.
     */
    public ArrayList<Integer> childClickIds = new ArrayList<>();
    public ArrayList<RecyclerItemClickHandler<T>> childClickHandlers = new ArrayList<>();
    public CommonItemClickHandler<T> itemClickHandler;
    public CommonItemLongClickHandler<T> itemLongClickHandler;

    public CommonBaseAdapter(Context context, List<T> data, boolean loadMoreEnabled) {
        super(context, data, loadMoreEnabled);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isDataViewType(viewType)) {
            return ViewHolder.create(context, getItemLayoutId(), parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer, header, empty and error holders are left exactly as created.
        if (!isDataViewType(holder.getItemViewType())) return;
        // Example: adapter position 5 with two headers binds list item 3.
        int pos = position - getHeaderCount();
        ViewHolder viewHolder = ((ViewHolder) holder);
        if (data != null && data.size() > 0)
            bindItem(viewHolder, data.get(pos), pos);

        // 单击事件统一处理
        viewHolder.itemView.setOnClickListener(new CommonItemClickListener(this, viewHolder, pos));
        // 长按事件统一处理
        viewHolder.itemView.setOnLongClickListener(new CommonItemLongClickListener(this, viewHolder, pos));
        // childClick事件统一处理
        for (int i = 0; i < childClickIds.size(); i++) {
            // Ids missing from this layout are skipped, and the listener gets the index i into
            // childClickIds rather than the id itself.
            if (viewHolder.itemView.findViewById(childClickIds.get(i)) != null) {
                viewHolder.itemView.findViewById(childClickIds.get(i)).setOnClickListener(new ViewHolderClickListener(this, i, viewHolder, pos));
            }
        }
    }

    /**
     * 数据绑定
     *
     * @param holder   ViewHolder
     * @param item     当前位置绑定的数据
     * @param position 当前位置position
     */
    public abstract void bindItem(ViewHolder holder, T item, int position);

    /**
     * Item 布局
     *
     * @return 对应数据的layout id
     */
    public abstract int getItemLayoutId();
}
