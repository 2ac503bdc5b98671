/*
 * Decides whether an item of a grid or staggered grid lies in the last row or the last column. The
 * decision uses the layout manager's span count, the adapter's item count and, for staggered
 * grids, the orientation. getItemOffsets derives the span count once and reuses it in both tests.
 * onDraw reads the first attached child's edges and returns early when the list has no children.
 */
package com.ellero.appupdate.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {


    /**
     *  设置分割线
     * @param outRect
     * @param itemPosition
     * @param parent
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        //  列数
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Stays -1 only for other layout managers, where both tests fall through to false without
        // dividing by it.
        int spanCount;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            spanCount = -1;
        }
        // Requires an adapter to be set. The count covers all items, not just the attached
        // children.
        int itemCount = parent.getAdapter().getItemCount();

        //  是否最后一行
        RecyclerView.LayoutManager rowLayoutManager = parent.getLayoutManager();
        boolean isLastRow;
        if (rowLayoutManager instanceof GridLayoutManager) {
            // Positions at or past the start of a partial final row count as the last row. For
            // example, 10 items over 3 spans gives 10 - 10 % 3 = 9, so only position 9 matches.
            // With 9 items over 3 spans the threshold is 9, so no position matches.
            isLastRow = itemPosition >= itemCount - itemCount % spanCount;
        } else if (rowLayoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) rowLayoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                isLastRow = itemPosition >= itemCount - itemCount % spanCount;
            } else {
                // Horizontal staggered grids swap the two tests. Here (position + 1) % spanCount
                // == 0 marks the row end, so with 3 spans positions 2 and 5 match.
                isLastRow = (itemPosition + 1) % spanCount == 0;
            }
        } else {
            isLastRow = false;
        }
        if (isLastRow) {
            //  未设置分割线
            throw null;
        }

        //  是否最后一列
        RecyclerView.LayoutManager columnLayoutManager = parent.getLayoutManager();
        boolean isLastColumn;
        if (columnLayoutManager instanceof GridLayoutManager) {
            // With 3 spans, position 5 gives 6 % 3 == 0 and is the third column. Positions 3 and 4
            // give 1 and 2 and do not match.
            isLastColumn = (itemPosition + 1) % spanCount == 0;
        } else if (columnLayoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) columnLayoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                isLastColumn = (itemPosition + 1) % spanCount == 0;
            } else {
                isLastColumn = itemPosition >= itemCount - itemCount % spanCount;
            }
        } else {
            isLastColumn = false;
        }
        if (isLastColumn) {
            throw null;
        }
        throw null;
    }


    /**
     * 绘制分割线
     * @param c
     * @param parent
     * @param state
     */

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //  横向分割线
        if (parent.getChildCount() > 0) {
            // Only the first attached child is read, and left is moved outward by its left margin.
            // The cast holds because RecyclerView gives its children RecyclerView.LayoutParams.
            View view = parent.getChildAt(0);
            //  布局参数
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) view.getLayoutParams();
            //  左边
            int left = view.getLeft() - layoutParams.leftMargin;
            //  右边
            int right = view.getRight();
            //  未设置分割线
            throw null;
        }

        //  纵向分割线
        if (parent.getChildCount() <= 0) {
            return;
        }

        // Top is moved up by the child's top margin, while bottom and the right edge are taken
        // from the child's own bounds.
        View view = parent.getChildAt(0);
        //  布局参数
        RecyclerView.LayoutParams layoutParams =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        //  上面
        int top = view.getTop() - layoutParams.topMargin;
        //  下面
        int bottom = view.getBottom();
        //  左面
        int left = view.getRight();
        throw null;
    }

}
