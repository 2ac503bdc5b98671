/*
 * Sets item offsets in a GridLayoutManager list and makes each item's height equal the column
 * width less the item's own left and right padding. Any other layout manager fails the casts.
 */
package com.ellero.appupdate.view.recyclerview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = 0;

        int position = parent.getChildLayoutPosition(view);
        int childCount = parent.getChildCount();
        if(position < 0){
            outRect.top = 0;
        }
        // Bottom becomes 5 only when the position is at or past the number of attached children.
        if(childCount - position<= 0){
            outRect.bottom = 5;
        }
        //  每个视图占比
        float widthPercent = 0;
        //  每个视图宽
        float perWidth = 1.0F * widthPercent / ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // 边界位置
        float lPos = (widthPercent - perWidth) * (position % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount());
        // With widthPercent at 0, perWidth and lPos both come out as 0, so left and right are 0 in
        // every column.
        outRect.left = (int) lPos;
        outRect.right = (int) (perWidth - lPos);
        //  条目高度等于列宽减去左右内边距
        GridLayoutManager layoutManager =(GridLayoutManager) parent.getLayoutManager();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // This uses integer division. For example, a grid 1080 wide with 3 spans and 10 padding on
        // each side gives 360 - 20 = 340.
        layoutParams.height=  layoutManager.getWidth() /  layoutManager.getSpanCount() -view.getPaddingLeft()- view.getPaddingRight();
        view.setLayoutParams(layoutParams);
    }
}
