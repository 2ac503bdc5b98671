/*
 * Shows one paged list of park records of the kind picked by recordType: entrance, parking,
 * fixed-car or car-pool. initViews builds an adapter for every kind over its own list, attaches
 * only the one for the current type and asks the presenter for page 1; the presenter answers
 * through the matching show method. Page 1 replaces the list and stops the refresh spinner, while
 * later pages are appended. pageNum and pageInfo are shared: the refresh listener resets pageNum
 * to 1, each load-more listener advances it, and every response overwrites pageInfo.
 */
package com.melrero.parkmanage.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.CommonUtils;

import butterknife.Bind;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.Car;
import com.melrero.parkmanage.data.CarPoolRecord;
import com.melrero.parkmanage.data.CarPoolRecordResult;
import com.melrero.parkmanage.data.EntranceRecordResult;
import com.melrero.parkmanage.data.FixedCarRecord;
import com.melrero.parkmanage.data.FixedCarRecordResult;
import com.melrero.parkmanage.data.PageInfo;
import com.melrero.parkmanage.data.ParkRecord;
import com.melrero.parkmanage.data.ParkRecordResult;
import com.melrero.parkmanage.presenter.RecordPresenter;
import com.melrero.parkmanage.ui.CarInDetailActivity;
import com.melrero.parkmanage.ui.CarPoolRecordDetailActivity;
import com.melrero.parkmanage.ui.FixedCarRecordDetailActivity;
import com.melrero.parkmanage.ui.RecordDetailActivity;
import com.melrero.parkmanage.ui.adapter.CarPoolRecordAdapter;
import com.melrero.parkmanage.ui.adapter.EntranceRecordAdapter;
import com.melrero.parkmanage.ui.adapter.FixedRecordAdapter;
import com.melrero.parkmanage.ui.adapter.RecordAdapter;
import com.melrero.parkmanage.ui.adapter.base.BaseAdapter;
import com.melrero.parkmanage.view.IRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录
 *
 */
public class RecordFragment extends BaseFragment implements IRecordView {

    @Bind(R.id.recycle_view)
    public RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;

    // 当前页
    public int pageNum = 1;
    /**
     * Rows asked for in each request.
     */
    public int pageSize = 40;
    // 分页信息
    public PageInfo pageInfo;

    // 0 => 入场记录、1 => 停车记录、2 => 固定车记录 、3 => 拼车记录
    public int recordType = 1;
    /**
     * Each list is handed to its adapter in initViews, and the show methods clear and refill it in
     * place, so the adapter sees the new rows after notifyDataSetChanged.
     */
    public List<ParkRecord> records;
    public List<Car> cars;
    public List<FixedCarRecord> fixedCarRecords;
    public List<CarPoolRecord> carPoolRecords;

    public RecordPresenter presenter;
    public RecordAdapter recordAdapter;
    public EntranceRecordAdapter entranceAdapter;
    public FixedRecordAdapter fixedAdapter;
    public CarPoolRecordAdapter carPoolAdapter;

    /**
     * A fragment recreated by the system goes through this constructor; initViews takes its type
     * back from the arguments.
     */
    public RecordFragment() {
        // 停车记录
        records = new ArrayList<>();
        cars = new ArrayList<>();
        fixedCarRecords = new ArrayList<>();
        carPoolRecords = new ArrayList<>();
    }

    /**
     * Without the arguments, the type set here would be lost when the system rebuilds the
     * fragment.
     */
    public RecordFragment(int recordType) {
        this.recordType = recordType;
        Bundle arguments = new Bundle();
        arguments.putInt("recordType", recordType);
        setArguments(arguments);
        // 停车记录
        records = new ArrayList<>();
        cars = new ArrayList<>();
        // 包月停车
        fixedCarRecords = new ArrayList<>();
        // 拼车记录
        carPoolRecords = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_list;
    }

    @Override
    public void initViews() {
        // Arguments win over the field; with none, the default type 1, parking records, stays.
        if (getArguments() != null) recordType = getArguments().getInt("recordType");
        presenter = new RecordPresenter(getActivity(), this);
        // Pull to refresh starts again from page 1 for the current type; the response then
        // replaces the list and stops the spinner.
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(true);
            pageNum = 1;
            // The list may have grown past one page again, so the footer goes back to the prompt.
            ((BaseAdapter) recyclerView.getAdapter()).showLoadMoreView();
            switch (recordType) {
                case 0:
                    presenter.loadEntranceRecords(null, null, null, pageNum, pageSize);
                    break;
                case 1:
                    presenter.loadParkRecords(null, null, null, pageNum, pageSize);
                    break;
                case 2:
                    presenter.loadFixedCarRecords(null, pageNum, pageSize);
                    break;
                case 3:
                    // Case 3 runs on into default, which only breaks.
                    presenter.loadCarPoolRecords(null, pageNum, pageSize);
                default:

                    break;
            }
        });
        // 入场记录
        entranceAdapter = new EntranceRecordAdapter(getContext(), cars, true);
        // Load-more reads pageInfo from the last response, so it relies on a first page having
        // arrived. With 3 pages and pageNum 1, two calls fetch pages 2 and 3; once pageNum is 3
        // the end footer is shown instead.
        entranceAdapter.loadMoreListener = isReload -> {
            if (pageNum < pageInfo.getPages()) {
                // pageNum is raised before the call, so the show method finds it above 1 and
                // appends instead of replacing.
                presenter.loadEntranceRecords(null, null, null, ++pageNum, pageSize);
            } else entranceAdapter.showLoadEndView();
        };
        {
            // All four adapters get the same load-more, end and empty layouts.
            entranceAdapter.setLoadMoreLayoutRes(R.layout.rv_header_record);
            // The no-more layout is inflated now and assigned as the error view, while the other
            // footers are given by resource id.
            entranceAdapter.errorView = CommonUtils.inflate(entranceAdapter.context, R.layout.rv_no_more);
            entranceAdapter.setLoadEndLayoutRes(R.layout.text_loading);
            entranceAdapter.setEmptyLayoutRes(R.layout.loading_view);
        }
        // A tap opens the entrance detail with the tapped car as an extra.
        entranceAdapter.itemClickHandler = (viewHolder, model, pos) -> startActivity(
                new Intent(getContext(), CarInDetailActivity.class).putExtra("car", model));
        // 停车记录
        recordAdapter = new RecordAdapter(getContext(), records, true);
        {
            recordAdapter.setLoadMoreLayoutRes(R.layout.rv_header_record);
            recordAdapter.errorView = CommonUtils.inflate(recordAdapter.context, R.layout.rv_no_more);
            recordAdapter.setLoadEndLayoutRes(R.layout.text_loading);
            recordAdapter.setEmptyLayoutRes(R.layout.loading_view);
        }
        recordAdapter.loadMoreListener = isReload -> {
            if (pageNum < pageInfo.getPages()) {
                presenter.loadParkRecords(null, null, null, ++pageNum, pageSize);
            } else recordAdapter.showLoadEndView();
        };
        // Each kind opens its own detail screen under its own extra key: record, fixedCar or
        // carPool.
        recordAdapter.itemClickHandler = (viewHolder, model, pos) -> startActivity(
                new Intent(getContext(), RecordDetailActivity.class).putExtra("record", model));

        // 包月车记录
        fixedAdapter = new FixedRecordAdapter(getContext(), fixedCarRecords, true);
        {
            fixedAdapter.setLoadMoreLayoutRes(R.layout.rv_header_record);
            fixedAdapter.errorView = CommonUtils.inflate(fixedAdapter.context, R.layout.rv_no_more);
            fixedAdapter.setLoadEndLayoutRes(R.layout.text_loading);
            fixedAdapter.setEmptyLayoutRes(R.layout.loading_view);
        }
        fixedAdapter.loadMoreListener = isReload -> {
            if (pageNum < pageInfo.getPages()) {
                presenter.loadFixedCarRecords(null, ++pageNum, pageSize);
            } else fixedAdapter.showLoadEndView();
        };
        fixedAdapter.itemClickHandler = (viewHolder, model, pos) -> startActivity(
                new Intent(getContext(), FixedCarRecordDetailActivity.class).putExtra("fixedCar", model));
        // 拼车记录
        carPoolAdapter = new CarPoolRecordAdapter(getContext(), carPoolRecords, true);
        {
            carPoolAdapter.setLoadMoreLayoutRes(R.layout.rv_header_record);
            carPoolAdapter.errorView = CommonUtils.inflate(carPoolAdapter.context, R.layout.rv_no_more);
            carPoolAdapter.setLoadEndLayoutRes(R.layout.text_loading);
            carPoolAdapter.setEmptyLayoutRes(R.layout.loading_view);
        }
        carPoolAdapter.loadMoreListener = isReload -> {
            if (pageNum < pageInfo.getPages()) {
                presenter.loadCarPoolRecords(null, ++pageNum, pageSize);
            } else carPoolAdapter.showLoadEndView();
        };

        carPoolAdapter.itemClickHandler = (viewHolder, model, pos) -> {
            startActivity(new Intent(getContext(), CarPoolRecordDetailActivity.class)
                    .putExtra("carPool", model));
        };

        // Only the adapter for recordType is attached and loaded, and the refresh listener later
        // casts that one to BaseAdapter. A recordType outside 0 to 3 attaches no adapter and loads
        // nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        switch (recordType) {
            case 0:
                recyclerView.setAdapter(entranceAdapter);
                presenter.loadEntranceRecords(null, null, null, pageNum, pageSize);
                break;
            case 1:
                recyclerView.setAdapter(recordAdapter);
                presenter.loadParkRecords(null, null, null, pageNum, pageSize);
                break;
            case 2:
                recyclerView.setAdapter(fixedAdapter);
                presenter.loadFixedCarRecords(null, pageNum, pageSize);
                break;
            case 3:
                recyclerView.setAdapter(carPoolAdapter);
                presenter.loadCarPoolRecords(null, pageNum, pageSize);
            default:
                break;
        }
    }

    @Override
    public void showParkRecords(ParkRecordResult result) {
        // pageInfo is replaced on every response, so load-more compares against the latest page
        // count.
        pageInfo = result.getPage();
        // Replace or append is chosen by the fragment's pageNum, not by the page in the result: 1
        // after start or refresh, higher after load-more.
        if (pageNum == 1) {
            records.clear();
            records.addAll(result.getList());
            recordAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            // With a single page the end footer is shown at once, since there is no further page
            // to load.
            if (pageInfo.getPages() == 1) recordAdapter.showLoadEndView();
        } else {
            // Later pages are appended through the adapter; the refresh spinner is only stopped on
            // page 1.
            recordAdapter.appendData(result.getList());
        }
    }

    @Override
    public void showEntranceRecords(EntranceRecordResult result) {
        // Same flow as showParkRecords, with entrance rows from getEnterRecordVos.
        pageInfo = result.getPage();
        if (pageNum == 1) {
            cars.clear();
            cars.addAll(result.getEnterRecordVos());
            entranceAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            if (pageInfo.getPages() == 1) entranceAdapter.showLoadEndView();
        } else {
            entranceAdapter.appendData(result.getEnterRecordVos());
        }
    }

    @Override
    public void showToast(String err) {
        // Shows the given text as a short toast.
        Toast.makeText(getContext(), err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFixedCarRecords(FixedCarRecordResult result) {
        // Same paging flow for fixed-car rows from getCardCars.
        pageInfo = result.getPage();
        if (pageNum == 1) {
            fixedCarRecords.clear();
            fixedCarRecords.addAll(result.getCardCars());
            fixedAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            if (pageInfo.getPages() == 1) fixedAdapter.showLoadEndView();
        } else {
            fixedAdapter.appendData(result.getCardCars());
        }
    }

    @Override
    public void showCarPoolRecords(CarPoolRecordResult result) {
        // Same paging flow for car-pool rows from getMutipleCars.
        pageInfo = result.getPage();
        if (pageNum == 1) {
            carPoolRecords.clear();
            carPoolRecords.addAll(result.getMutipleCars());
            carPoolAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            if (pageInfo.getPages() == 1) carPoolAdapter.showLoadEndView();
        } else {
            carPoolAdapter.appendData(result.getMutipleCars());
        }
    }

}
