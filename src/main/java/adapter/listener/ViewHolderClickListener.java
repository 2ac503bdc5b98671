package adapter.listener;

import android.view.View;

import com.melrero.parkmanage.ui.adapter.ViewHolder;
import com.melrero.parkmanage.ui.adapter.base.CommonBaseAdapter;

import adapter.callback.RecyclerItemClickHandler;

/**
 * item点击监听器
 */
public class ViewHolderClickListener implements View.OnClickListener {

    public final CommonBaseAdapter adapter;
    public final int childIndex;
    public final ViewHolder holder;
    public final int position;

    public ViewHolderClickListener(CommonBaseAdapter adapter, int childIndex, ViewHolder holder, int position) {
        this.adapter = adapter;
        this.childIndex = childIndex;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The handler is looked up by child index at click time. There is no null check, so every
        // child index given this listener needs a registered handler.
        RecyclerItemClickHandler itemClickHandler = (RecyclerItemClickHandler) adapter.childClickHandlers.get(childIndex);

        itemClickHandler.onItemClick(holder, adapter.data.get(position), position);
    }
}
