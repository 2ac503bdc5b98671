/*
 * Reads the list's inner vertical bounds and, when there are children, the x position just past
 * the first child's right margin.
 */
package com.ellero.appupdate.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {


    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        //  未设置分割线
        throw null;
    }

    /**
     * Top and bottom come from the list's padding. For example, a list 800 tall with 16 padding on
     * each side gives 16 and 784.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        //  上边
        int top = parent.getPaddingTop();
        //  下边
        int bottom = parent.getHeight() - parent.getPaddingBottom();


        //  数据不为空的情况下获取分割线的位置
        if (parent.getChildCount() <= 0){
            return;
        }

        // Only the first child is read, and left sits past its right edge plus its right margin.
        View view = parent.getChildAt(0);
        //  布局参数
        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        //  左边
        int left = view.getRight() + layoutParams.rightMargin;
        //  未设置分割线
        throw null;
        }

}
