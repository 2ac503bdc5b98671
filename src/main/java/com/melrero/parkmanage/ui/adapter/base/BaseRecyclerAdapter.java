/*
 * Simpler adapter with one row layout and no headers, footer or empty view: every row is inflated
 * from layoutId and bound by the subclass through convertView. Click and long-click listeners are
 * attached on each bind, and the RecyclerView is held in recyclerView only between attach and
 * detach.
 */
package com.melrero.parkmanage.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.listener.ItemClickListener;
import adapter.listener.ItemLongClickListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    public Context context;

    public List<T> data;

    /**
     * Inflated for every row, since getItemViewType is not overridden here.
     */
    public int layoutId;

    public LayoutInflater inflater;

    public OnItemClickListener onItemClickListener;

    public OnItemLongClickListener onItemLongClickListener;

    public RecyclerView recyclerView;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    public BaseRecyclerHolder createHolder(ViewGroup parent) {
        // With attachToRoot false the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new BaseRecyclerHolder(context, inflater.inflate(this.layoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return this.data == null ? 0 : this.data.size();
    }
    public interface OnItemClickListener{
        void onItemClick(RecyclerView parent,View itemView,int position);
    }
    public interface OnItemLongClickListener{
        boolean onItemLongClick(RecyclerView parent,View view,int position);
    }
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView=recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared on detach so the adapter stops holding a RecyclerView it no longer belongs to.
        this.recyclerView=null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseRecyclerHolder recyclerHolder = (BaseRecyclerHolder) holder;
        // New listener objects are made on every bind, replacing those from the row's previous
        // use.
        recyclerHolder.itemView.setOnClickListener(new ItemClickListener(this));
        recyclerHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this));
        // position is used directly as the list index because there are no header rows to offset.
        convertView(recyclerHolder,data.get(position),position);
    }

    // 子类绑定每一项的数据
    protected abstract void convertView(BaseRecyclerHolder holder, T item, int position);
}
