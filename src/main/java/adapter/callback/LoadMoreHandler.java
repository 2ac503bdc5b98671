package adapter.callback;

/**
 * 加载更多回调
 */
public interface LoadMoreHandler {
    /**
     * BaseAdapter.triggerLoadMore always passes false.
     */
    void onLoadMore(boolean isReload);
}
