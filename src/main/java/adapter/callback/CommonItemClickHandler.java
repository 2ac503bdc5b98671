/*
 * Callback that receives a tapped list item's holder, data and position.
 */
package adapter.callback;

import com.melrero.parkmanage.ui.adapter.ViewHolder;

/**
 * 普通的列表点击回调
 */
public interface CommonItemClickHandler<T> {
    void onItemClick(ViewHolder holder, T data, int pos);
}
