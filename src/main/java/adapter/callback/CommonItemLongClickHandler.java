/*
 * Callback that receives a long-pressed list item's holder, data and position.
 */
package adapter.callback;

import com.melrero.parkmanage.ui.adapter.ViewHolder;

/**
 * 普通的列表长按回调
 */
public interface CommonItemLongClickHandler<T> {
    void onItemLongClick(ViewHolder holder, T data, int pos);
}
