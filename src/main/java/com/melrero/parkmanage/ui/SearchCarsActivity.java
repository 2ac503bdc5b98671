/*
 * Searches cars by keyword within a time window and pages the results into a list. initData builds
 * the presenter, sets a default window from 06:00 today to now, and wires the list adapter, whose
 * load-more handler asks for further pages. A tap on search resets pageNum to 1, keeps the keyword
 * in word and calls loadCars. The presenter answers through showCarsResult, which replaces the
 * list on page 1, appends on later pages and keeps pageInfo for the load-more check. The two time
 * pickers update the hour and minute fields and the startTime and endTime strings that every
 * request sends.
 */
package com.melrero.parkmanage.ui;

import app.common.CommonUtils;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.callback.LoadMoreHandler;

import app.util.DateUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.Car;
import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.Channel;
import com.melrero.parkmanage.data.ChargeType;
import com.melrero.parkmanage.data.PageInfo;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.data.ParkStation;
import com.melrero.parkmanage.presenter.ParkStationPresenter;
import com.melrero.parkmanage.ui.adapter.ViewHolder;
import com.melrero.parkmanage.ui.adapter.base.CommonBaseAdapter;
import com.melrero.parkmanage.view.IParkView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 搜车
 */

public class SearchCarsActivity extends BaseActivity implements IParkView {

    @Bind(R.id.view_top)
    public View viewTop;
    @Bind(R.id.et_word)
    public EditText etWord;
    @Bind(R.id.tv_start_time)
    public TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    public TextView tvEndTime;
    @Bind(R.id.rv_result)
    public RecyclerView rvResult;

    /**
     * Built once in initData; onViewClicked pushes the current hour and minute into each dialog
     * before showing it.
     */
    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;
    /**
     * Hour and minute last chosen or derived for each picker, in 24-hour form; initData overwrites
     * the end pair with the current time.
     */
    public int startHour = 6;
    public int startMinute = 0;
    public int endHour = 18;
    public int endMinute = 0;
    /**
     * Formatted by DateUtils.formatDateTime and sent with every loadCars call, including load-more
     * pages.
     */
    public String startTime;
    public String endTime;
    // The keyword of the last search, which later pages are fetched with.
    public String word;

    public ParkStationPresenter parkStationPresenter;
    /**
     * pageNum counts from 1 and holds the page last requested; pageSize is how many cars each
     * request asks for.
     */
    public int pageNum = 1;
    public int pageSize = 40;

    public PageInfo pageInfo;
    public CommonBaseAdapter<Car> adapter;
    public List<Car> cars = new ArrayList<>();
    public InputMethodManager inputMethodManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_cars;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_search_car);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        parkStationPresenter = new ParkStationPresenter(this, this);
        //获取时间
        Calendar calendar = Calendar.getInstance();
        // The same calendar first gives the end, now, and then, once its hour and minute are
        // moved, the start at 06:00 today. Seconds and milliseconds stay those of now, since only
        // hour and minute are set.
        Date endDate = calendar.getTime();
        endTime = DateUtils.formatDateTime(endDate);
        endHour = calendar.get(Calendar.HOUR_OF_DAY);
        endMinute = calendar.get(Calendar.MINUTE);
        // Only the minute is zero-padded: 9 hours 5 minutes shows as 9:05, and 14 hours 30 minutes
        // as 14:30.
        if (endMinute < 10) {
            tvEndTime.setText(endHour + ":0" + endMinute);
        } else {
            tvEndTime.setText(endHour + ":" + endMinute);
        }
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        Date startDate = calendar.getTime();
        startTime = DateUtils.formatDateTime(startDate);
        tvStartTime.setText("06:00");
        // The last argument puts both dialogs in 24-hour mode; the start dialog opens at 6:00,
        // matching the label above.
        startTimePicker = new TimePickerDialog(this, this::onStartTimeSet, startHour, startMinute, true);
        endTimePicker = new TimePickerDialog(this, this::onEndTimeSet, endHour, endMinute, true);

        adapter = new CommonBaseAdapter<Car>(activity, cars, true) {
            @Override
            public int getItemLayoutId() {
                return R.layout.item_car_list;
            }

            @Override
            public void bindItem(ViewHolder holder, Car bean, int position) {
                holder.setVisibility(R.id.iv_car_image, View.VISIBLE);
                holder.setText(R.id.tv_plate_one, bean.getPlateOne());
                holder.setText(R.id.tv_plate_two, bean.getPlateTwo());
                holder.setText(R.id.tv_car_size, bean.getCarType());
                holder.setText(R.id.tv_charge_type, bean.getChargeName());
                holder.setText(R.id.tv_in_time, DateUtils.formatTimestamp(String.valueOf(bean.getInTime())));
                holder.setOnClick(R.id.btn_car_out, v -> startActivity(new Intent(context, CarOutConfirmActivity.class).putExtra("car", bean)));
                holder.setOnClick(R.id.btn_car_info, v -> startActivity(new Intent(context, EditCarInfoActivity.class).putExtra("car", bean)));
                holder.setText(R.id.tv_offline, bean.getPlateType());

                // The photo is loaded only when the value is non-empty and has no comma in it;
                // otherwise no image is loaded here.
                if (!TextUtils.isEmpty(bean.getInPhoto()) && !bean.getInPhoto().contains(","))
                    CommonUtils.loadImage(context, bean.getInPhoto(), holder.findView(R.id.iv_car_image));
            }
        };
        adapter.loadMoreListener = new LoadMoreHandler() {
            @Override
            public void onLoadMore(boolean isReload) {
                // Compares the page last requested with the total from the latest result. With 3
                // pages, calls after page 1 fetch page 2 and then page 3; the next call finds 3 <
                // 3 false and shows the end view. startTime and endTime are read at each call, so
                // a window changed after the search also applies to later pages.
                if (pageNum < pageInfo.getPages()) {
                    pageNum++;
                    parkStationPresenter.loadCars(0, word, startTime, endTime, pageNum, pageSize);
                } else {
                    adapter.showLoadEndView();
                }
            }
        };
        // position indexes cars directly, the list given to the adapter above.
        adapter.itemClickHandler = (holder, object, position) -> startActivity(new Intent(activity, InParkCarDetailActivity.class).putExtra("car", cars.get(position)));
        adapter.setLoadMoreLayoutRes(R.layout.pw_loading_header);
        adapter.errorView = CommonUtils.inflate(adapter.context, R.layout.pw_loading_more);
        adapter.setLoadEndLayoutRes(R.layout.pw_loading_footer);
        adapter.errorView = CommonUtils.inflate(adapter.context, R.layout.pw_loading_error);
        // No empty view is set until a search is made; onViewClicked sets the empty layout then.
        adapter.emptyView = null;
        adapter.notifyDataSetChanged();
        rvResult.setLayoutManager(new LinearLayoutManager(activity));
        rvResult.setAdapter(adapter);
    }

    /**
     * 下面直接点击查看车辆外出详细页面
     */
    @Override
    public void onNotifyClick(View view) {
        startActivity(new Intent(activity, CarNoRecordExitActivity.class));
    }

    @Override
    public boolean showOptions() {
        return true;
    }

    /**
     * Picking a start also moves the end to one hour later at the same minute, e.g. 14:30 gives an
     * end label of 15:30, and endTime, the value sent on search, with them.
     */
    public void onStartTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        Date date = calendar.getTime();
        startHour = hourOfDay;
        startMinute = minute;
        // Wraps past midnight: a start of 23:15 gives endHour 0 and a label of 0:15, while
        // endTime, built by adding 3600000 ms, falls at 00:15 on the next day.
        endHour = (hourOfDay + 1) % 24;
        endMinute = minute;
        startTime = DateUtils.formatDateTime(date);
        endTime = DateUtils.formatDateTime(new Date(date.getTime() + 3600000));
        Log.d("ValetParking", "startTime :" + DateUtils.formatDateTime(date));
        if (minute < 10) {
            tvStartTime.setText(hourOfDay + ":0" + minute);
            tvEndTime.setText(endHour + ":0" + minute);
        } else {
            tvStartTime.setText(hourOfDay + ":" + minute);
            tvEndTime.setText(endHour + ":" + minute);
        }
    }

    /**
     * Sets only the end, on today's date; the start and its label are left as they are.
     */
    public void onEndTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        endHour = hourOfDay;
        endMinute = minute;
        Date date = calendar.getTime();
        endTime = DateUtils.formatDateTime(date);
        Log.d("ValetParking", "endTime :" + DateUtils.formatDateTime(date));
        if (minute < 10) {
            tvEndTime.setText(hourOfDay + ":0" + minute);
        } else {
            tvEndTime.setText(hourOfDay + ":" + minute);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * This screen only needs showCarsResult; the other IParkView callbacks do nothing here.
     */
    @Override
    public void showChargeTypes(List<ChargeType> types) {

    }

    @Override
    public void showExitChannels(List<Channel> channels) {

    }

    @Override
    public void showEntranceChannels(List<Channel> channels) {

    }

    @Override
    public void showParkStations(List<ParkStation> stations) {
    }

    @Override
    public void showCarsResult(CarsResult carsResult) {
        pageInfo = carsResult.getPage();
        // pageNum is 1 only for the first page of a search, since the search tap resets it before
        // calling loadCars. With a single page the end view is shown at once, because no load-more
        // should follow.
        if (pageNum == 1) {
            cars.clear();
            cars.addAll(carsResult.getList());
            adapter.notifyDataSetChanged();
            if (pageInfo.getPages() == 1) {
                adapter.showLoadEndView();
            }
        } else {
            // Later pages are added after the rows already shown instead of replacing them.
            adapter.appendData(carsResult.getList());
        }
    }

    @Override
    public void showChannelSwitched(String msg) {

    }

    @Override
    public void showParkInfo(ParkInfo parkInfo) {

    }

    @OnClick({R.id.tv_start_time,R.id.tv_end_time, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // updateTime makes the dialog open at the current value; for example, after a
                // start of 14:30 is picked, the end dialog opens at 15:30.
                startTimePicker.updateTime(startHour, startMinute);
                startTimePicker.show();
                break;
            case R.id.tv_end_time:
                endTimePicker.updateTime(endHour, endMinute);
                endTimePicker.show();
                break;
            case R.id.btn_search:
                // The empty layout is set only here, so no empty view appears before the first
                // search.
                adapter.setEmptyLayoutRes(R.layout.pw_loading_empty);
                pageNum = 1;
                // An earlier search may have left the end view; this one may have more pages.
                adapter.showLoadMoreView();
                // Saved so that load-more pages use this search's keyword even if the text field
                // is edited afterwards.
                word = etWord.getText().toString();
                parkStationPresenter.loadCars(0, word, startTime, endTime, pageNum, pageSize);
                // Fetched once and then reused. Hiding the keyboard with the button's window token
                // and clearing focus from etWord take the input off the search field.
                if (inputMethodManager == null) {
                    inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                }
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                etWord.clearFocus();
                break;
            default:
                break;
        }
    }
}
