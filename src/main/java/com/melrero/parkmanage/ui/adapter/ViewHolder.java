/*
 * Generic RecyclerView holder that finds child views by id once, keeps them in a SparseArray, and
 * offers chainable setters for text, click listener and visibility, so adapters can fill a row in
 * one expression.
 */
package com.melrero.parkmanage.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @description:通用的ViewHolder
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps view id to the child view so repeated binds skip findViewById.
     */
    public SparseArray<View> views;  //通过这个来获取View
    public View itemView;

    public ViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    @UiThread
    public static ViewHolder create(Context context, int layoutId, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 通过viewId获取View，并缓存
     *
     * @param viewId View的id
     */
    public <T extends View> T findView(int viewId) {
        // A hit returns the cached view; on a miss the view is looked up under itemView and
        // stored.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller uses the result.
        return (T) view;
    }

    public ViewHolder setOnClick(int viewId, View.OnClickListener onClickListener) {
        findView(viewId).setOnClickListener(onClickListener);    //进行点击监听

        // Returning the holder lets adapters chain calls such as setText(...).setOnClick(...).
        return this;
    }

    /**
     * @param viewId 通过 viewId  设置显示内容
     */
    public ViewHolder setText(int viewId, String text) {
        // The id must refer to a TextView or a subclass of it, because of the cast in findView.
        TextView tv = findView(viewId);
        tv.setText(text);

        return this;
    }

    /**
     * 设置View可见还是不可见
     *
     * @param viewId     View的id
     * @param visibility View.VISIBLE还是View.GONE  View.INVISIBLE
     * @return 返回ViewHolder使得能够连续调用
     */
    public ViewHolder setVisibility(int viewId, int visibility) {
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE.
        findView(viewId).setVisibility(visibility);
        return this;
    }
}
