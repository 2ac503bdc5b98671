/*
 * Click listener shared by a recycler adapter's items. It finds the tapped item's position from
 * the view at click time instead of capturing it.
 */
package adapter.listener;

import android.view.View;

import com.melrero.parkmanage.ui.adapter.base.BaseRecyclerAdapter;

/**
 * item点击监听器
 */
public class ItemClickListener implements View.OnClickListener {

    public final BaseRecyclerAdapter adapter;

    public ItemClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Ignores the click when no listener is set, the view is null or the adapter has no
        // RecyclerView.
        if (adapter.onItemClickListener != null && v != null && adapter.recyclerView != null) {
            // May be RecyclerView.NO_POSITION (-1) and is passed on unchanged.
            int childAdapterPosition = adapter.recyclerView.getChildAdapterPosition(v);
            adapter.onItemClickListener.onItemClick(adapter.recyclerView, v, childAdapterPosition);
        }
    }
}
