/*
 * Click listener for one row. It captures the adapter, holder and position when built, and on
 * click passes that row's data element to the adapter's item click handler.
 */
package adapter.listener;

import android.view.View;

import com.melrero.parkmanage.ui.adapter.ViewHolder;
import com.melrero.parkmanage.ui.adapter.base.CommonBaseAdapter;

/**
 * item点击监听器
 */
public class CommonItemClickListener implements View.OnClickListener {

    public final CommonBaseAdapter adapter;
    public final ViewHolder holder;
    public final int position;

    public CommonItemClickListener(CommonBaseAdapter adapter, ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The handler is read at click time, so one set after binding is still used.
        if (adapter.itemClickHandler != null) {
            // The captured position must still index the data list.
            adapter.itemClickHandler.onItemClick(holder, adapter.data.get(position), position);
        }
    }
}
