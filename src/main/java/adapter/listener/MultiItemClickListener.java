package adapter.listener;

import android.view.View;

import com.melrero.parkmanage.ui.adapter.ViewHolder;
import com.melrero.parkmanage.ui.adapter.base.MultiBaseAdapter;

/**
 * item点击监听器
 */
public class MultiItemClickListener implements View.OnClickListener {
    public final MultiBaseAdapter adapter;
    public final ViewHolder holder;
    public final int position;
    public final int viewType;

    public MultiItemClickListener(MultiBaseAdapter adapter, ViewHolder holder, int position, int viewType) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.viewType = viewType;
    }

    @Override
    public void onClick(View v) {
        if (adapter.multiItemClickHandler != null) {
            // Reads through getData() and passes both position and viewType as captured at
            // construction. Does nothing without a handler.
            adapter.multiItemClickHandler.onItemClick(holder, adapter.getData().get(position), position, viewType);
        }
    }
}
