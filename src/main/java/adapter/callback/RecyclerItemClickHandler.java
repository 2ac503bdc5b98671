/*
 * Callback receiving the holder, data element and position of a clicked item.
 */
package adapter.callback;

import com.melrero.parkmanage.ui.adapter.ViewHolder;

/**
 * RecyclerView条目点击
 */
public interface RecyclerItemClickHandler<T> {
    void onItemClick(ViewHolder holder, T data, int pos);
}
