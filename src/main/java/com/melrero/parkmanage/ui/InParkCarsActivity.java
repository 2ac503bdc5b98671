/*
 * Lists the cars currently in the park in pages of pageSize, loaded through ParkStationPresenter,
 * and opens a detail screen for a tapped car. onResume reloads page 1 each time. The adapter's
 * load-more callback asks for the next page while page is below the page count in pageInfo.
 * Results come back through showCarsResult, which refills the shared cars list on page 1 and
 * appends on later pages. It also shows the adapter's end footer when no more pages remain. The
 * other IParkView callbacks are empty.
 */
package com.melrero.parkmanage.ui;

import app.common.CommonUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.Car;
import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.Channel;
import com.melrero.parkmanage.data.ChargeType;
import com.melrero.parkmanage.data.PageInfo;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.data.ParkStation;
import com.melrero.parkmanage.presenter.ParkStationPresenter;
import com.melrero.parkmanage.ui.adapter.InParkCarsAdapter;
import com.melrero.parkmanage.ui.adapter.WrapLinearLayoutManager;
import com.melrero.parkmanage.view.IParkView;

import java.util.ArrayList;
import java.util.List;

public class InParkCarsActivity extends BaseActivity implements IParkView {

    @Bind(R.id.recyclerview)
    public RecyclerView recyclerview;
    /**
     * Handed to the adapter at construction and indexed by the item click handler. Page 1 results
     * refill it in place rather than replacing the reference.
     */
    public List<Car> cars = new ArrayList<>();
    public InParkCarsAdapter adapter;
    /**
     * 1-based number of the last page requested. showCarsResult uses it to choose between
     * replacing and appending.
     */
    public int page = 1;
    public int pageSize = 10;
    public PageInfo pageInfo;
    public ParkStationPresenter parkStationPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_park_cars;
    }

    @Override
    public boolean showSearch() {
        return true;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.main_9);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        parkStationPresenter = new ParkStationPresenter(this,this);
        LinearLayoutManager layoutManager = new WrapLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new InParkCarsAdapter(activity, cars,true);
        // page is pre-incremented before the request. For example, with pageInfo reporting 3 pages
        // and page at 2, one request for page 3 goes out, and the next trigger shows the end
        // footer instead. pageInfo is whatever the latest showCarsResult stored.
        adapter.loadMoreListener = isReload -> {
            if (page < pageInfo.getPages()) {
                parkStationPresenter.loadCars(2, null,null,null,++page,pageSize);
            } else {
                adapter.showLoadEndView();
            }
        };
        // The car sent to the detail screen is taken from cars at the adapter's index.
        adapter.itemClickHandler = (holder, item, index) -> startActivity(new Intent(activity, InParkCarDetailActivity.class).putExtra("car", cars.get(index)));
        adapter.setLoadMoreLayoutRes(R.layout.pw_loading_header);
        adapter.errorView = CommonUtils.inflate(adapter.context, R.layout.pw_loading_more);
        adapter.setLoadEndLayoutRes(R.layout.pw_loading_footer);
        adapter.setEmptyLayoutRes(R.layout.pw_loading_empty);
        recyclerview.setAdapter(adapter);
        // The title shows the count the caller passed under "count", or 0 when absent, not the
        // size of the loaded list.
        int count = getIntent().getIntExtra("count", 0);
        actionBarHolder.tvTitle.setText("场内记录(" + count + ")");
    }

    @Override
    public void onSearchClick(View v) {
        startActivity(new Intent(activity, SearchCarsActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting page before the request makes the coming result take the replace branch in
        // showCarsResult.
        page = 1;
        // The list may have grown past one page again, so the footer goes back to the prompt.
        adapter.showLoadMoreView();
        // Later pages use the same first argument and nulls, so every page is asked for with
        // identical criteria.
        parkStationPresenter.loadCars(2,null,null,null,1,pageSize);
    }

    @Override
    public void showCarsResult(CarsResult result) {
        // pageInfo is updated even for an empty list, so the load-more check sees the latest page
        // count.
        pageInfo = result.getPage();
        if (!result.getList().isEmpty()) {
            // For example, a page 1 with 10 cars and 3 pages refills cars and keeps the load-more
            // footer. A later page of 10 is appended through the adapter instead.
            if (page == 1) {
                cars.clear();
                cars.addAll(result.getList());
                adapter.notifyDataSetChanged();
                if(pageInfo.getPages()==1){//只有一页,没有更多
                    adapter.showLoadEndView();
                }
            } else {
                adapter.appendData(result.getList());
            }
        } else {
            // An empty first page still clears stale rows. An empty later page only ends the list.
            if (page == 1) {
                cars.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.showLoadEndView();
        }
    }

    @Override
    public void showChargeTypes(List<ChargeType> chargeTypes) {

    }

    @Override
    public void showParkInfo(ParkInfo parkInfo) {

    }

    @Override
    public void showExitChannels(List<Channel> channels) {

    }

    @Override
    public void showEntranceChannels(List<Channel> channels) {

    }

    @Override
    public void showParkStations(List<ParkStation> stationList) {

    }

    @Override
    public void showChannelSwitched(String msg) {

    }
}
