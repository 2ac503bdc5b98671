package adapter.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrero.parkmanage.ui.adapter.base.BaseAdapter;

/**
 * 加载更多滚动监听器
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final BaseAdapter adapter;
    public final RecyclerView.LayoutManager layoutManager;

    public LoadMoreScrollListener(BaseAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastVisibleItemPosition = BaseAdapter.findLastVisiblePosition(adapter, layoutManager);
        // Only acts when the last adapter position is visible; any other scroll goes to the else
        // branch and sets loadMoreArmed.
        if (lastVisibleItemPosition + 1 == adapter.getItemCount()) {

            //错误布局和空布局
            if (adapter.data.isEmpty() && (adapter.emptyView != null || adapter.errorView != null)) {
                return;
            }

            //头部布局
            if (adapter.headerViews.size() > 0 && adapter.headersVisible && adapter.data.isEmpty()) {
                return;
            }

            //底部布局
            if (adapter.autoLoadMore && !adapter.loadMoreArmed) {
                // With autoLoadMore set and loadMoreArmed clear, loading starts at once.
                // Otherwise the first arrival at the end shows the end view and sets
                // loadMoreArmed, so it is shown only once.
                BaseAdapter.triggerLoadMore(adapter);
            } else {
                //显示加载项进行加载
                if (!adapter.loadMoreArmed) {
                    adapter.showLoadEndView();
                    adapter.loadMoreArmed = true;
                }
            }
        } else {
            // The next idle state at the end will trigger a load.
            adapter.loadMoreArmed = true;
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (adapter.loadMoreArmed) {
                int lastVisibleItemPosition = BaseAdapter.findLastVisiblePosition(adapter, layoutManager);
                // Re-checked at idle because the list may have moved since loadMoreArmed was set.
                if (lastVisibleItemPosition + 1 == adapter.getItemCount()) {
                    BaseAdapter.triggerLoadMore(adapter);
                }
            }
        }
    }
}
