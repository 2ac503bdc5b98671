/*
 * A search screen for one of four record kinds, chosen by the "type" intent extra: 0 entrance, 1
 * park, 2 fixed car and 3 car pool. initData sets a default time window from 06:00 today to now,
 * builds the two time pickers, and prepares four paging adapters, attaching only the one that
 * matches the type. The search button resets paging, stores the keyword and asks the presenter for
 * page 1. The show callbacks replace the list on page 1 and append on later pages, and each
 * adapter's load-more listener requests the next page. pageIndex, page, word, startTime and
 * endTime are shared by all four paths.
 */
package com.melrero.parkmanage.ui;

import app.common.CommonUtils;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import app.util.DateUtils;
import app.util.LogUtils;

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
import com.melrero.parkmanage.ui.adapter.CarPoolRecordAdapter;
import com.melrero.parkmanage.ui.adapter.EntranceRecordAdapter;
import com.melrero.parkmanage.ui.adapter.FixedRecordAdapter;
import com.melrero.parkmanage.ui.adapter.RecordAdapter;
import com.melrero.parkmanage.ui.adapter.base.BaseAdapter;
import com.melrero.parkmanage.view.IRecordView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SearchRecordActivity extends BaseActivity implements IRecordView {

    @Bind(R.id.view_top)
    public View viewTop;
    @Bind(R.id.et_word)
    public EditText etWord;
    @Bind(R.id.tv_start_time)
    public TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    public TextView tvEndTime;
    /**
     * Both pickers are created in initData, which has to run before any time label is clicked.
     */
    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;
    @Bind(R.id.rv_result)
    public RecyclerView rvResult;
    /**
     * Hour and minute fields preset the pickers each time they open; initData overwrites the end
     * pair with the current time.
     */
    public int startHour = 6;
    public int startMinute = 0;
    public int endHour = 18;
    public int endMinute = 0;
    /**
     * Formatted date-time strings sent with type 0 and 1 requests; the type 2 and 3 requests take
     * no times.
     */
    public String startTime;
    public String endTime;
    // The keyword of the last search, which later pages are fetched with.
    public String word;
    /**
     * The presenter gets this activity as its view, so the show callbacks below receive its
     * results.
     */
    public RecordPresenter presenter;
    /**
     * One-based page counter shared by all four adapters; each search resets it to 1, and each
     * load-more step raises it by one.
     */
    public int pageIndex = 1;
    public int pageSize = 40;
    /**
     * Paging info from the latest result; the load-more listeners compare pageIndex with its page
     * count.
     */
    public PageInfo page;
    /**
     * Backing lists handed to the adapters; the show callbacks clear and refill them for page 1.
     */
    public List<Car> cars = new ArrayList<>();
    public List<ParkRecord> parkRecords = new ArrayList<>();
    public List<FixedCarRecord> fixedCarRecords = new ArrayList<>();
    public List<CarPoolRecord> carPoolRecords = new ArrayList<>();
    public EntranceRecordAdapter entranceAdapter;
    public RecordAdapter recordAdapter;
    public FixedRecordAdapter fixedRecordAdapter;
    public CarPoolRecordAdapter carPoolRecordAdapter;
    /**
     * Fetched lazily on the first search and kept after that.
     */
    public InputMethodManager inputMethodManager;
    /**
     * An intent without the extra gives 0, the entrance list.
     */
    public int type;
    @Bind(R.id.ll_time_picker)
    public LinearLayout llTimePicker;

    @Override
    public String getTitleText() {
        return getString(R.string.search);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        presenter = new RecordPresenter(this, this);
        // The presenter is created first because the load-more listeners and onViewClicked call
        // it.
        type = getIntent().getIntExtra("type", 0);
        Calendar calendar = Calendar.getInstance();
        Date endDate = calendar.getTime();
        // endTime is taken from the calendar before the calendar is moved back to 06:00 below,
        // because the same Calendar is reused for the start.
        endTime = DateUtils.formatDateTime(endDate);
        endHour = calendar.get(Calendar.HOUR_OF_DAY);
        endMinute = calendar.get(Calendar.MINUTE);
        // Only the minute is padded, so 9:05 shows as "9:05" and 14:30 as "14:30".
        if (endMinute < 10) {
            tvEndTime.setText(endHour + ":" + "0" + endMinute);
        } else {
            tvEndTime.setText(endHour + ":" + endMinute);
        }
        // Only the hour and minute are set, so the start keeps today's date and the current
        // seconds.
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        calendar.set(Calendar.MINUTE, 0);
        Date startDate = calendar.getTime();
        startTime = DateUtils.formatDateTime(startDate);
        tvStartTime.setText("06:00");
        // Picking a start time also moves the end label and picker values to one hour later with
        // the same minute, e.g. 14:30 gives 15:30, and endTime, the value sent on search, with them.
        startTimePicker = new TimePickerDialog(this, (view, hourOfDay, minute) -> {

            // The picked time falls on today's date, with the seconds taken from the moment of
            // picking.
            Calendar pickedTime = Calendar.getInstance();
            pickedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            pickedTime.set(Calendar.MINUTE, minute);
            Date pickedDate = pickedTime.getTime();
            startHour = hourOfDay;
            startMinute = minute;
            startTime = DateUtils.formatDateTime(pickedDate);
            // 3600000 ms is one hour. A start of 23:30 gives an endTime of 00:30 on the next day,
            // while endHour wraps to 0 and the label shows "0:30".
            endTime = DateUtils.formatDateTime(new Date(pickedDate.getTime() + 3600000));
            endHour = (startHour + 1) % 24;
            endMinute = minute;
            LogUtils.debug("startTime :" + DateUtils.formatDateTime(pickedDate));
            if (minute < 10) {
                tvStartTime.setText(hourOfDay + ":" + "0" + minute);
                tvEndTime.setText(endHour + ":" + "0" + minute);
            } else {
                tvStartTime.setText(hourOfDay + ":" + minute);
                tvEndTime.setText(endHour + ":" + minute);
            }
        }, startHour, startMinute, true);
        // Built after the end fields were set to the current time, so it first opens at now.
        endTimePicker = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            Calendar pickedTime = Calendar.getInstance();
            pickedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            pickedTime.set(Calendar.MINUTE, minute);
            endHour = hourOfDay;
            endMinute = minute;
            Date pickedDate = pickedTime.getTime();
            // Picking an end time changes only the end values; the start values stay as they are.
            endTime = DateUtils.formatDateTime(pickedDate);
            LogUtils.debug("endTime :" + DateUtils.formatDateTime(pickedDate));
            if (minute < 10) {
                tvEndTime.setText(hourOfDay + ":" + "0" + minute);
            } else {
                tvEndTime.setText(hourOfDay + ":" + minute);
            }
        }, endHour, endMinute, true);
        entranceAdapter = new EntranceRecordAdapter(this, cars, true);
        // While more pages remain, this requests the next one. Otherwise it calls showLoadEndView
        // as the end state. Later pages are requested with the same keyword and times.
        entranceAdapter.loadMoreListener = isReload -> {
            if (pageIndex < page.getPages()) {
                pageIndex++;
                presenter.loadEntranceRecords(word, startTime, endTime, pageIndex, pageSize);
            } else {
                entranceAdapter.showLoadEndView();
            }
        };
        // Assigns the layouts for the load-more, error, end and empty states. The same set is
        // repeated for the other three adapters.
        entranceAdapter.setLoadMoreLayoutRes(R.layout.pw_loading_header);
        entranceAdapter.errorView = CommonUtils.inflate(entranceAdapter.context, R.layout.pw_loading_more);
        entranceAdapter.setLoadEndLayoutRes(R.layout.pw_loading_footer);
        entranceAdapter.setEmptyLayoutRes(R.layout.pw_loading_empty);
        // A tap opens the detail screen for that car, passed under the "car" extra.
        entranceAdapter.itemClickHandler = (holder, car, position) -> startActivity(new Intent(activity, CarInDetailActivity.class).putExtra("car", car));
        // Unlike the other three, this adapter gets an inflated view as its empty view and ends
        // with no error view, because errorView is set back to null below.
        recordAdapter = new RecordAdapter(activity, parkRecords, true);
        recordAdapter.setLoadMoreLayoutRes(R.layout.pw_loading_header);
        recordAdapter.errorView = CommonUtils.inflate(recordAdapter.context, R.layout.pw_loading_more);
        recordAdapter.setLoadEndLayoutRes(R.layout.pw_loading_footer);
        recordAdapter.emptyView = CommonUtils.inflate(recordAdapter.context, R.layout.pw_loading_empty);
        recordAdapter.errorView = null;
        recordAdapter.notifyDataSetChanged();
        // Same paging rule as the entrance list, again sending the stored keyword and time window.
        recordAdapter.loadMoreListener = isReload -> {
            if (pageIndex < page.getPages()) {
                pageIndex++;
                presenter.loadParkRecords(word, startTime, endTime, pageIndex, pageSize);
            } else {
                recordAdapter.showLoadEndView();
            }
        };
        recordAdapter.itemClickHandler = (holder, record, position) -> startActivity(new Intent(activity, RecordDetailActivity.class).putExtra("record", record));
        fixedRecordAdapter = new FixedRecordAdapter(getApplicationContext(), fixedCarRecords, true);
        fixedRecordAdapter.setLoadMoreLayoutRes(R.layout.pw_loading_header);
        fixedRecordAdapter.errorView = CommonUtils.inflate(fixedRecordAdapter.context, R.layout.pw_loading_more);
        fixedRecordAdapter.setLoadEndLayoutRes(R.layout.pw_loading_footer);
        fixedRecordAdapter.setEmptyLayoutRes(R.layout.pw_loading_empty);
        // Fixed-car pages are requested by keyword and page only; no time window is sent.
        fixedRecordAdapter.loadMoreListener = isReload -> {
            if (pageIndex < page.getPages()) {
                pageIndex++;
                presenter.loadFixedCarRecords(word, pageIndex, pageSize);
            } else {
                fixedRecordAdapter.showLoadEndView();
            }
        };
        // The detail screen reads the record from the "fixedCar" extra.
        fixedRecordAdapter.itemClickHandler = (holder, record, position) -> startActivity(new Intent(getApplicationContext(), FixedCarRecordDetailActivity.class).putExtra("fixedCar", record));
        carPoolRecordAdapter = new CarPoolRecordAdapter(getApplicationContext(), carPoolRecords, true);
        carPoolRecordAdapter.setLoadMoreLayoutRes(R.layout.pw_loading_header);
        carPoolRecordAdapter.errorView = CommonUtils.inflate(carPoolRecordAdapter.context, R.layout.pw_loading_more);
        carPoolRecordAdapter.setLoadEndLayoutRes(R.layout.pw_loading_footer);
        carPoolRecordAdapter.setEmptyLayoutRes(R.layout.pw_loading_empty);
        carPoolRecordAdapter.loadMoreListener = isReload -> {
            if (pageIndex < page.getPages()) {
                pageIndex++;
                presenter.loadCarPoolRecords(word, pageIndex, pageSize);
            } else {
                carPoolRecordAdapter.showLoadEndView();
            }
        };
        // The detail screen reads the record from the "carPool" extra.
        carPoolRecordAdapter.itemClickHandler = (holder, record, position) -> startActivity(new Intent(getApplicationContext(), CarPoolRecordDetailActivity.class).putExtra("carPool", record));
        rvResult.setLayoutManager(new LinearLayoutManager(activity));
        // Types 2 and 3 hide the time row because their queries take no times.
        switch (type) {
            case 0:
                rvResult.setAdapter(entranceAdapter);
                break;
            case 1:
                rvResult.setAdapter(recordAdapter);
                break;
            case 2:
                rvResult.setAdapter(fixedRecordAdapter);
                llTimePicker.setVisibility(View.GONE);
                break;
            case 3:
                llTimePicker.setVisibility(View.GONE);
                rvResult.setAdapter(carPoolRecordAdapter);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_record;
    }

    /**
     * Page 1 replaces the list contents and refreshes them, and later pages are appended. A result
     * with exactly one page calls showLoadEndView at once, the same end state the load-more
     * listener uses.
     */
    @Override
    public void showEntranceRecords(EntranceRecordResult entranceRecordResult) {
        page = entranceRecordResult.getPage();
        if (pageIndex == 1) {
            cars.clear();
            cars.addAll(entranceRecordResult.getEnterRecordVos());
            entranceAdapter.notifyDataSetChanged();
            if (page.getPages() == 1) {
                entranceAdapter.showLoadEndView();
            }
        } else {
            entranceAdapter.appendData(entranceRecordResult.getEnterRecordVos());
        }
    }

    /**
     * Same rule as showEntranceRecords for the park list. With pageIndex 1 and one page, the list
     * is cleared, refilled and marked ended; with pageIndex 3, the items are appended.
     */
    @Override
    public void showParkRecords(ParkRecordResult parkRecordResult) {
        page = parkRecordResult.getPage();
        if (pageIndex == 1) {
            parkRecords.clear();
            parkRecords.addAll(parkRecordResult.getList());
            recordAdapter.notifyDataSetChanged();
            if (page.getPages() == 1) {
                recordAdapter.showLoadEndView();
            }
        } else {
            recordAdapter.appendData(parkRecordResult.getList());
        }
    }

    /**
     * Same replace-or-append rule, here for fixed-car records.
     */
    @Override
    public void showFixedCarRecords(FixedCarRecordResult fixedCarRecordResult) {
        page = fixedCarRecordResult.getPage();
        if (pageIndex == 1) {
            fixedCarRecords.clear();
            fixedCarRecords.addAll(fixedCarRecordResult.getCardCars());
            fixedRecordAdapter.notifyDataSetChanged();
            if (page.getPages() == 1) {
                fixedRecordAdapter.showLoadEndView();
            }
        } else {
            fixedRecordAdapter.appendData(fixedCarRecordResult.getCardCars());
        }
    }

    /**
     * Same replace-or-append rule, here for car-pool records.
     */
    @Override
    public void showCarPoolRecords(CarPoolRecordResult carPoolRecordResult) {
        page = carPoolRecordResult.getPage();
        if (pageIndex == 1) {
            carPoolRecords.clear();
            carPoolRecords.addAll(carPoolRecordResult.getMutipleCars());
            carPoolRecordAdapter.notifyDataSetChanged();
            if (page.getPages() == 1) {
                carPoolRecordAdapter.showLoadEndView();
            }
        } else {
            carPoolRecordAdapter.appendData(carPoolRecordResult.getMutipleCars());
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // updateTime reopens the dialog at the latest values, so after a start pick of
                // 14:30 the end picker opens at 15:30.
                startTimePicker.updateTime(startHour, startMinute);
                startTimePicker.show();
                break;
            case R.id.tv_end_time:
                endTimePicker.updateTime(endHour, endMinute);
                endTimePicker.show();
                break;
            case R.id.btn_search:
                // The park list's empty state switches to the error layout on every search,
                // whichever type is shown.
                recordAdapter.setEmptyLayoutRes(R.layout.pw_loading_error);
                // Page 1 makes the show callback replace the list instead of appending to it.
                pageIndex = 1;
                // Stored so that the load-more listeners fetch later pages with this same keyword.
                word = etWord.getText().toString();
                // An earlier search may have left the end view; this one may have more pages.
                ((BaseAdapter) rvResult.getAdapter()).showLoadMoreView();
                // Types 0 to 2 set their adapter again before loading; for type 3, the car-pool
                // adapter attached in initData stays in place.
                switch (type) {
                    case 0:
                        rvResult.setAdapter(entranceAdapter);
                        presenter.loadEntranceRecords(word, startTime, endTime, pageIndex,  pageSize);
                        break;
                    case 1:
                        rvResult.setAdapter(recordAdapter);
                        presenter.loadParkRecords(word, startTime, endTime, pageIndex, pageSize);
                        break;
                    case 2:
                        rvResult.setAdapter(fixedRecordAdapter);
                        presenter.loadFixedCarRecords(word, pageIndex, pageSize);
                        break;
                    case 3:
                        presenter.loadCarPoolRecords(word, pageIndex, pageSize);
                        break;
                }
                // The service is looked up once and reused on later searches.
                if (inputMethodManager == null) {
                    inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                }
                // Hides the keyboard using the search button's window token, and clearing focus
                // leaves the field inactive.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                etWord.clearFocus();
                break;
        }
    }

}
