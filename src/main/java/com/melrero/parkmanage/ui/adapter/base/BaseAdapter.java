/*
 * Base RecyclerView adapter that lays out optional header views, then the data rows, then one
 * footer row, and shows a single empty or error row when the list has no data. Item count, view
 * type and span size all use the same position layout: headers first, data offset by
 * getHeaderCount(), and the footer as the last position when load-more is on. The footer is a
 * RelativeLayout whose single child is swapped between the load-more prompt and the end view.
 * triggerLoadMore calls the handler only while the prompt is showing, and appendData clears
 * loadingMore so the next scroll can load again.
 */
package com.melrero.parkmanage.ui.adapter.base;

import app.common.CommonUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapter.callback.LoadMoreHandler;
import adapter.listener.LoadMoreScrollListener;

import com.melrero.parkmanage.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to build the footer container, the blank placeholder views and every inflated layout.
     */
    public Context context;

    /**
     * Never null after construction. New pages are appended to this list in place, so a list
     * passed in by the caller is modified too.
     */
    public List<T> data;
    public boolean loadMoreEnabled;
    /**
     * Set true by triggerLoadMore before it calls the handler, and cleared by appendData or
     * showLoadMoreView; while it is true, no further load request fires.
     */
    public boolean loadingMore;
    public boolean loadMoreArmed;
    public boolean autoLoadMore;

    /**
     * Must be set before the adapter is attached to a RecyclerView, because
     * onAttachedToRecyclerView adds the scroll listener only when this is non-null.
     */
    public LoadMoreHandler loadMoreListener;

    public RelativeLayout footerContainer;//footer容器，放加载更多或到底(loadEndView)的view

    public View loadMoreView;
    public View loadEndView;
    public View emptyView;
    public View errorView;

    /**
     * Keyed by view type: getItemViewType returns the key at a header position, and
     * onCreateViewHolder looks the view up by that key. Keys must be 200000 or more so that
     * isDataViewType treats them as non-data.
     */
    public SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    /**
     * When false, getHeaderCount reports 0, so header positions drop out of every index
     * calculation.
     */
    public boolean headersVisible = true;//默认为显示
    public List<T> getData() {
        return data;
    }
    public BaseAdapter(Context context, List<T> data, boolean loadMoreEnabled) {
        this.context = context;
        // A null list becomes an empty one, so the isEmpty and size calls elsewhere need no null
        // check.
        this.data = data != null ? data : new ArrayList<T>();
        this.loadMoreEnabled = loadMoreEnabled;
    }


    /**
     * 位置是否属于header范围
     */
    public final boolean isHeaderPosition(int position) {
        // Header positions are the first getHeaderCount() positions, e.g. 0 and 1 with two
        // headers.
        return position < getHeaderCount();
    }

    /**
     * 获取header的数量
     */
    public int getHeaderCount() {
        if (!headersVisible) return 0;
        return headerViews.size();
    }

    /**
     * 判断ViewType是否为数据类型，非固定类型，即uI的类型
     *
     * @param viewType 类型
     * @return 是否数据类型
     */
    public boolean isDataViewType(int viewType) {
        // 100001, the type returned for plain data rows, passes this test, as do any subclass
        // types below 200000 other than the fixed ones.
        return viewType != 100003 //空数据项类型
                && viewType != 100002 //加载更多项类型
                && viewType != 100004 //空view类型
                && viewType != 100005 // 网络请求错误的类型
                && viewType < 200000;
    }

    /**
     * 设置footer容器中显示的view
     */
    public final void setFooterContent(View view) {
        if (view == null) {
            return;
        }
        if (footerContainer == null) {
            footerContainer = new RelativeLayout(context);
        }
        // Clearing first leaves exactly one child, which triggerLoadMore reads back as
        // getChildAt(0).
        footerContainer.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerContainer.addView(view, layoutParams);
    }

    /**
     * 统计数据数量和是否有footer
     */

    @Override
    public int getItemCount() {
        // 空数据时，有空布局或错误布局则只显示一项
        if (data.isEmpty() && (emptyView != null || errorView != null)) {
            return 1;  // 空数据
        }

        int itemCount = 0;
        // No footer row is counted for an empty list, so a load-more position exists only when
        // there is data.
        if (loadMoreEnabled && !data.isEmpty()) { // 有数据，并且加载更多
            itemCount += 1; //加载更多的footer
        }
        itemCount += data.size();
        if (headersVisible) {
            itemCount += getHeaderCount();
        }
        // Example: two headers, ten rows and load-more on give 2 + 10 + 1 = 13.
        return itemCount;
    }

    public final boolean isLoadMorePosition(int position) {
        // The footer is the last position, so with a count of 13, position 12 is load-more; this
        // holds only when load-more is on.
        return loadMoreEnabled && position >= getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Mirrors getItemCount: with an empty list and an empty or error view there is only
        // position 0, typed by whichever view is set, and the empty view takes precedence.
        if (data.isEmpty()) {//数据为空布局
            if (emptyView != null) {
                return 100003;   //空数据
            } else if (errorView != null) {
                return 100005;   // 错误和没网
            } else if (headersVisible && isHeaderPosition(position)) {  // header类型
                return headerViews.keyAt(position);
            } else {
                return 100004;   // 空view
            }
        } else if (headersVisible && isHeaderPosition(position)) { // header类型
            return headerViews.keyAt(position);
        } else if (isLoadMorePosition(position)) {   // 加载更多
            return 100002;
        } else {
            // normal view;
            int pos = position - getHeaderCount();
            data.get(pos);
            // Every data row shares type 100001 here, so subclasses that need several row types
            // override this method.
            return 100001;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header types are checked first, so a header key that matched a fixed type below would
        // still yield the header view.
        if (headersVisible && headerViews.get(viewType) != null) {
            return new ViewHolder(headerViews.get(viewType));
        }
        switch (viewType) {
            case 100002:   //加载更多
                if (footerContainer == null) {
                    footerContainer = new RelativeLayout(context);
                }
                // The same footerContainer instance is the footer holder's itemView, so later
                // setFooterContent calls change what that row shows without a rebind.
                return new ViewHolder(footerContainer);
            case 100003:
                return new ViewHolder(emptyView);
            case 100005:
                return new ViewHolder(errorView);
            case 100004:
                return new ViewHolder(new View(context));
            default:
                break;
        }
        return null;
    }

    public void setEmptyLayoutRes(int emptyLayoutRes) {
        emptyView = CommonUtils.inflate(context, emptyLayoutRes);
    }

    public void setLoadEndLayoutRes(int loadEndLayoutRes) {
        loadEndView = CommonUtils.inflate(context, loadEndLayoutRes);
    }

    public static void triggerLoadMore(BaseAdapter adapter) {
        // Fires only while the footer shows loadMoreView and no load is running. loadingMore stays
        // true until appendData clears it.
        if (adapter.footerContainer.getChildAt(0) == adapter.loadMoreView && !adapter.loadingMore) {
            if (adapter.loadMoreListener != null) {
                adapter.loadingMore = true;
                adapter.loadMoreListener.onLoadMore(false);
            }
        }
    }

    public void appendData(List<T> data) {
        loadingMore = false;
        // New rows go after the current last row: with two headers, ten rows and five new ones,
        // they land at adapter positions 12 to 16.
        int start = this.data.size();
        if (start > this.data.size() || start < 0)
            return;
        this.data.addAll(start, data);
        // Rows added to an empty list replace its empty view and bring the footer, so all changes.
        if (start == 0) {
            notifyDataSetChanged();
            return;
        }
        // In that example both calls cover positions 12 to 16, and the insertion shifts the footer
        // down to 17.
        notifyItemRangeInserted(getHeaderCount() + start, data.size());
        notifyItemRangeChanged(getHeaderCount() + start, this.data.size() - start);
    }

    /**
     * 查找最后可见的Item的位置
     *
     * @return Returns the index of the last visible view.
     */
    public static int findLastVisiblePosition(BaseAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        // -1 is returned for a layout manager of neither kind.
        int lastVisibleItemPosition = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids are handled by this branch
            // too.
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // Each span reports its own last visible position and the largest is kept, e.g. {8,
            // 11} gives 11.
            lastVisibleItemPosition = lastPositions[0];
            for (int value : lastPositions) {
                if (value > lastVisibleItemPosition) {
                    lastVisibleItemPosition = value;
                }
            }
        }
        return lastVisibleItemPosition;
    }

    public void setLoadMoreLayoutRes(int loadMoreLayoutRes) {
        loadMoreView = CommonUtils.inflate(context, loadMoreLayoutRes);
        // loadMoreView becomes the footer's load-more prompt, which triggerLoadMore looks for.
        setFooterContent(loadMoreView);
    }


    /**
     * 初始化footer的view
     */

    /**
     * Puts the load-more prompt back in the footer with no load running, for a list that starts
     * again from its first page.
     */
    public void showLoadMoreView() {
        loadingMore = false;
        setFooterContent(loadMoreView);
    }

    public void showLoadEndView() {
        if (loadEndView != null) {
            // Replacing loadMoreView in the footer stops triggerLoadMore from firing again.
            setFooterContent(loadEndView);
        } else {
            // With no end layout set, a blank view takes the prompt's place, so the footer shows
            // nothing.
            setFooterContent(new View(context));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager has to be set on the RecyclerView before this adapter is attached;
        // otherwise no span lookup is installed and the scroll listener receives null.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {  //为每个item设置占用的列数
                    if (isLoadMorePosition(position) || isHeaderPosition(position)) {
                        // Footer and header rows take the full width: in a 3-column grid they get
                        // span 3 while data rows get 1.
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;  // 普通item占一列
                }
            });
        }
        // 滚动监听
        if (loadMoreEnabled && loadMoreListener != null) {
            // Added only when both load-more and the handler are present at attach time; enabling
            // either one later adds no listener.
            final LoadMoreScrollListener loadMoreScrollListener = new LoadMoreScrollListener(this, layoutManager);
            recyclerView.addOnScrollListener(loadMoreScrollListener);
        }
    }

    //交错布局中footer和header占满一行
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so full width is set on each holder as it attaches.
        int position = holder.getLayoutPosition();
        if (isLoadMorePosition(position) || isHeaderPosition(position)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }
}
