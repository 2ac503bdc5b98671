/*
 * Shows the user's message log as a paged list with pull-to-refresh and load-more. initData builds
 * the adapter, installs the load-more, item-click and refresh handlers, then requests page 1 with
 * 15 entries. The presenter answers through showMessageLogs. pageNo and pageInfo are shared
 * between the handlers and that callback: load-more increments pageNo, refresh resets it to 1, and
 * showMessageLogs uses pageNo to decide between replacing and appending. It also stores the page
 * count that load-more compares against.
 */
package com.melrero.parkmanage.ui;

import app.common.CommonUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.MessageLogBean;
import com.melrero.parkmanage.data.MessageLogListResult;
import com.melrero.parkmanage.data.PageInfo;
import com.melrero.parkmanage.data.SubscribeNotifyListResult;
import com.melrero.parkmanage.presenter.SubscribeNotifyPresenter;
import com.melrero.parkmanage.ui.adapter.ViewHolder;
import com.melrero.parkmanage.ui.adapter.base.CommonBaseAdapter;
import com.melrero.parkmanage.view.ISubscribeNotifyView;

import java.util.ArrayList;
import java.util.List;

public class SubscribeNotifyLogActivity extends BaseActivity implements ISubscribeNotifyView {

    @Bind(R.id.rv_subscribe_notify)
    public RecyclerView rvSubscribeNotify;
    @Bind(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    /**
     * The same list instance is passed to the adapter. Page 1 clears and refills it in place, so
     * the adapter never needs a new list.
     */
    public List<MessageLogBean> messageLogs = new ArrayList<>();
    public CommonBaseAdapter<MessageLogBean> adapter;

    public SubscribeNotifyPresenter subscribeNotifyPresenter;

    /**
     * The page number of the most recent request, starting at 1.
     */
    public int pageNo = 1;
    /**
     * Set on every showMessageLogs from the server's page info. The load-more listener reads its
     * page count.
     */
    public PageInfo pageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe_notify;
    }

    @Override
    public String getTitleText() {
        return "\u6d88\u606f";
    }

    @Override
    public void initData() {
        adapter = new CommonBaseAdapter<MessageLogBean>(this, messageLogs, true) {

            @Override
            public int getItemLayoutId() {
                return R.layout.layout_message_log_item;
            }

            @Override
            public void bindItem(ViewHolder holder, MessageLogBean messageLogBean, int position) {
                Log.i("TAG", "convert: is read " + " " + (messageLogBean.getReadState() == 1));
                holder.setText(R.id.tv_mydustmanage_time, messageLogBean.getTitle());
                holder.setText(R.id.tv_dustmanage_address_detail, messageLogBean.getMsg());
                holder.setText(R.id.tv_dustmanage_name, messageLogBean.getCreateTime());
                // The unread badge is shown unless readState equals 1. For example, readState 0
                // gives VISIBLE and readState 1 gives GONE.
                holder.setVisibility(R.id.cvUnreadCount, (messageLogBean.getReadState() == 1 ? View.GONE : View.VISIBLE));
            }
        };
        adapter.setLoadMoreLayoutRes(R.layout.mydustmanage_item_header);

        adapter.errorView = CommonUtils.inflate(adapter.context, R.layout.load_failed_layout);
        adapter.setLoadEndLayoutRes(R.layout.common_loading_view);

        adapter.setEmptyLayoutRes(R.layout.common_empty);
        // Only loads more while pageNo is below the server's page count. On the last page no
        // request is made and showLoadEndView is called instead.
        adapter.loadMoreListener = isReload -> {
            if (pageNo < pageInfo.getPages()) {
                pageNo++;
                subscribeNotifyPresenter.loadMessageLogs(preferenceStore.getUserId(), pageNo, 15);
            } else {
                adapter.showLoadEndView();
            }
        };
        // The item is marked read on the server, and the local bean and badge are updated at once.
        // This way the row looks read without a reload. The bean is then passed whole to
        // MessageDetailActivity as the "data" extra.
        adapter.itemClickHandler = (viewHolder, messageLogBean, position) -> {
            subscribeNotifyPresenter.markMessageRead(messageLogBean.getId(), 1);
            messageLogBean.setReadState(1);
            viewHolder.setVisibility(R.id.cvUnreadCount, View.GONE);
            startActivity(new Intent(getApplicationContext(), MessageDetailActivity.class).putExtra("data", messageLogBean));

        };
        rvSubscribeNotify.setLayoutManager(new LinearLayoutManager(activity));
        rvSubscribeNotify.setAdapter(adapter);
        subscribeNotifyPresenter = new SubscribeNotifyPresenter(this, this);
        // Page 1 with 15 entries. The same size is used by load-more and refresh, so page numbers
        // stay consistent.
        subscribeNotifyPresenter.loadMessageLogs(preferenceStore.getUserId(), pageNo, 15);


        // Resetting pageNo to 1 makes showMessageLogs replace the list instead of appending to it.
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(true);
            pageNo = 1;
            subscribeNotifyPresenter.loadMessageLogs(preferenceStore.getUserId(), pageNo, 15);
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMessageLogs(MessageLogListResult messageLogListResult) {
        pageInfo = messageLogListResult.getPage();
        // Trace with pages = 3: page 1 replaces the list, load-more fetches pages 2 and 3, which
        // are appended, and the next trigger sees 3 < 3 false and shows the end view. With pages =
        // 1 the end view is shown here at once. The refresh spinner is stopped only on this page-1
        // path.
        if (pageNo == 1) {
            messageLogs.clear();
            messageLogs.addAll(messageLogListResult.getList());

            adapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            if (pageInfo.getPages() == 1) {
                adapter.showLoadEndView();
            }

        } else {
            adapter.appendData(messageLogListResult.getList());
        }
    }


    /**
     * This screen only handles message logs; the other ISubscribeNotifyView callbacks do nothing
     * here.
     */
    @Override
    public void showUnreadCount(Integer uncheckedCount) {

    }

    @Override
    public void showSubscribeNotifies(SubscribeNotifyListResult result) {

    }

    @Override
    public void showNotifyCount(Integer uncheckedCount) {

    }
}
