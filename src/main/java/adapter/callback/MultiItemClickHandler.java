package adapter.callback;

import com.melrero.parkmanage.ui.adapter.ViewHolder;

/**
 * 多数据的列表点击回调
 */
public interface MultiItemClickHandler<T> {
    /**
     * viewType is passed through as captured at construction.
     */
    void onItemClick(ViewHolder holder, T data, int pos, int viewType);
}
