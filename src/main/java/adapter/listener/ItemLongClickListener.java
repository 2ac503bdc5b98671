/*
 * Long-press listener shared by a recycler adapter's items. It finds the pressed item's position
 * from the view at press time and forwards it to the adapter's long-click listener.
 */
package adapter.listener;

import android.view.View;

import com.melrero.parkmanage.ui.adapter.base.BaseRecyclerAdapter;

/**
 * item长点击监听器
 */
public class ItemLongClickListener implements View.OnLongClickListener {

    public final BaseRecyclerAdapter adapter;

    public ItemLongClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.onItemLongClickListener != null && v != null && adapter.recyclerView != null) {
            int childAdapterPosition = adapter.recyclerView.getChildAdapterPosition(v);
            adapter.onItemLongClickListener.onItemLongClick(adapter.recyclerView, v, childAdapterPosition);
            // Consumes the press only when a listener received it.
            return true;
        } else {
            // Returning false leaves the press unhandled, so the view's normal handling applies.
            return false;
        }
    }
}
