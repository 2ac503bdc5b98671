/*
 * Long-press listener for one row. It captures the adapter, holder and position when built, and on
 * a long press passes that row's data element to the adapter's long-click handler.
 */
package adapter.listener;

import android.view.View;

import com.melrero.parkmanage.ui.adapter.ViewHolder;
import com.melrero.parkmanage.ui.adapter.base.CommonBaseAdapter;

/**
 * item长点击监听器
 */
public class CommonItemLongClickListener implements View.OnLongClickListener {

    public final CommonBaseAdapter adapter;
    public final ViewHolder holder;
    public final int position;

    public CommonItemLongClickListener(CommonBaseAdapter adapter, ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemLongClickHandler != null) {
            adapter.itemLongClickHandler.onItemLongClick(holder, adapter.data.get(position), position);
        }
        // Returns true even without a handler, so the long press is always consumed and no click
        // follows it.
        return true;
    }
}
