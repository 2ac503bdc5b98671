/*
 * A RecyclerView whose height is capped at maxHeight, read from the appupdate_maxHeight attribute.
 * When maxHeight is positive, onMeasure replaces the parent's height spec with AT_MOST maxHeight,
 * so the list may be shorter but never taller. Otherwise the parent's spec passes through
 * unchanged.
 */
package com.ellero.appupdate.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrero.parkmanage.R;

public class MaxHeightRecyclerView extends RecyclerView {
    public int maxHeight;

    /**
     * No attributes are read here, so maxHeight stays 0 and no cap applies.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }


    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
           // The parent's own mode and size are dropped, so an EXACTLY 400 spec with maxHeight 600
           // becomes AT_MOST 600.
           int cappedHeightSpec= maxHeight > 0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) : heightSpec;

        super.onMeasure(widthSpec, cappedHeightSpec);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTArray = context.obtainStyledAttributes(attrs, R.styleable.appupdate_MaxHeightRecyclerView);
        // Falls back to 0 when the attribute is absent. match_parent and wrap_content come back
        // negative, so they leave the height uncapped.
        maxHeight = mTArray.getLayoutDimension(R.styleable.appupdate_MaxHeightRecyclerView_appupdate_maxHeight, maxHeight);
        mTArray.recycle();
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray mTArray = context.obtainStyledAttributes(attrs, R.styleable.appupdate_MaxHeightRecyclerView);
        maxHeight = mTArray.getLayoutDimension(R.styleable.appupdate_MaxHeightRecyclerView_appupdate_maxHeight, maxHeight);
        mTArray.recycle();
    }


}
