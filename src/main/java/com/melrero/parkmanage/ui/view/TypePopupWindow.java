package com.melrero.parkmanage.ui.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.List;

/**
 * 类型选择弹窗：列出 items，点击一项后通知 itemSelectListener（文字和位置）并关闭。
 * The popup shows the list object it was last given (constructor or setItems), and show()
 * re-reads it, so names a screen appends to that list later are listed too.
 */
public class TypePopupWindow extends AppCompatDialog {

    public ItemSelectListener itemSelectListener;
    public List<String> items;
    public ArrayAdapter<String> adapter;
    public ListView listView;

    public TypePopupWindow(Context context, List<String> items) {
        super(context);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(this.items.get(position), position);
            }
        });
        setContentView(listView);
        setItems(items, -1);
    }

    /**
     * Replaces the listed items and marks the item at selected (-1 marks none).
     */
    public void setItems(List<String> items, int selected) {
        this.items = items;
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, items);
        listView.setAdapter(adapter);
        if (selected >= 0 && selected < items.size()) {
            listView.setItemChecked(selected, true);
        }
    }

    @Override
    public void show() {
        adapter.notifyDataSetChanged();
        super.show();
    }

    public interface ItemSelectListener {
        void onItemSelected(String item, int pos);
    }
}
