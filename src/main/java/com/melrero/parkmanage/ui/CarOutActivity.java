/*
 * Looks up a parked car by plate number and hands it on to the edit screen or the exit
 * confirmation screen. initData creates the presenter, attaches the plate keyboard to inputView
 * with a province-plus-city prefix, and makes the empty-result tip clickable. The search button
 * sends the plate to parkStationPresenter.loadCars. The presenter answers through showCarsResult,
 * which either shows the tip or fills the result card and stores the first car. The modify and out
 * clicks pass that stored car under the "car" extra. The other IParkView callbacks do nothing
 * here.
 */
package com.melrero.parkmanage.ui;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.OnClick;

import app.util.ClickableLinkSpan;
import app.util.DateUtils;

import com.plate.keyboard.KeyboardHelper;
import com.plate.keyboard.KeyboardListener;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.Car;
import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.Channel;
import com.melrero.parkmanage.data.ChargeType;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.data.ParkStation;
import com.melrero.parkmanage.presenter.ParkStationPresenter;
import com.melrero.parkmanage.view.IParkView;
import com.parkingwang.keyboard.view.InputView;

import java.util.List;

public class CarOutActivity extends BaseActivity implements IParkView {
    @Bind(R.id.btn_search)
    public Button btnSearch;
    @Bind(R.id.tv_license1)
    public TextView tvLicense1;
    @Bind(R.id.tv_license2)
    public TextView tvLicense2;
    @Bind(R.id.tv_car_type)
    public TextView tvCarType;
    @Bind(R.id.tv_charge_type)
    public TextView tvChargeType;
    @Bind(R.id.tv_license_type)
    public TextView tvLicenseType;
    @Bind(R.id.ll_license_type)
    public LinearLayout llLicenseType;
    @Bind(R.id.tv_in_time1)
    public TextView tvInTime1;
    @Bind(R.id.ll_result)
    public LinearLayout llResult;
    @Bind(R.id.tv_tip)
    public TextView tvTip;
    @Bind(R.id.inputView)
    public InputView inputView;

    /**
     * Created in initData with this activity as both context and view, so its car results come
     * back to showCarsResult.
     */
    public ParkStationPresenter parkStationPresenter;
    /**
     * Written both when the keyboard finishes input and when search is clicked; the search click's
     * copy is the one sent to the presenter.
     */
    public String plateNumber;
    public KeyboardHelper keyboardHelper;
    /**
     * Null until a search returns at least one car, and left unchanged when a later search comes
     * back empty; the modify and out clicks send whatever it holds.
     */
    public Car car;

    @Override
    public void showCarsResult(CarsResult result) {
        // A null result and an empty list both count as no match. A non-null result is assumed to
        // return a non-null list from getList().
        if (result == null || result.getList().isEmpty()) {
            showToast("没有搜索到车辆");
            tvTip.setVisibility(View.VISIBLE);
            llResult.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.GONE);
            llResult.setVisibility(View.VISIBLE);
            // Only the first match is shown; with three matches, index 0 fills the card and the
            // other two are ignored.
            car = result.getList().get(0);
            tvCarType.setText(car.getCarType());
            // The in-time is turned into a string before DateUtils formats it as a timestamp.
            tvInTime1.setText(DateUtils.formatTimestamp(String.valueOf(car.getInTime())));
            tvChargeType.setText(car.getChargeName());
            tvLicense1.setText(car.getPlateOne());
            tvLicense2.setText(car.getPlateTwo());
            // The license type row is made visible only once a car has been found.
            llLicenseType.setVisibility(View.VISIBLE);
            tvLicenseType.setText(car.getPlateType());
        }
    }

    @Override
    public void showParkStations(List<ParkStation> parkStations) {

    }

    @Override
    public String getTitleText() {
        return getString(R.string.car_charge);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_out;
    }

    @Override
    public boolean showSearch() {
        return true;
    }

    @Override
    public void initData() {
        parkStationPresenter = new ParkStationPresenter(this, this);
        keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.attach(inputView, this);
        // The default plate is the stored province followed by the stored city, so the user types
        // only the rest of the plate.
        keyboardHelper.getController().setDefaultPlate(preferenceStore.getProvince() + preferenceStore.getCity(), true);
        keyboardHelper.getController().addListener(new KeyboardListener() {
            @Override
            public void onInputFinished(String number, boolean completed) {
                plateNumber = number;
                // Finishing input also hides the keyboard so the search button and result card are
                // not covered.
                keyboardHelper.hide(CarOutActivity.this);
            }

            @Override
            public void onInputChanged(String number, boolean finished) {
            }
        });
        // Tapping the link part of the tip opens SearchCarsActivity, the same screen the search
        // action opens.
        setSpanString(tvTip, view -> startActivity(new Intent(this, SearchCarsActivity.class)));

    }

    // Makes part of the tip text larger and clickable
    private void setSpanString(TextView textView, final View.OnClickListener onClick) {
        // A transparent highlight keeps the tapped link from flashing a colored background.
        textView.setHighlightColor(ContextCompat.getColor(textView.getContext(), android.R.color.transparent));
        String text = textView.getContext().getString(R.string.car_photo_msg);
        SpannableString string = new SpannableString(text);
        // The span covers characters 15 to 18 (end is exclusive), so car_photo_msg must be at
        // least 19 characters long or setSpan throws an IndexOutOfBoundsException.
        int start = 15;
        int end = start + 4;
        float scale = textView.getContext().getResources().getDisplayMetrics().scaledDensity;
        // Converts 16sp to pixels with rounding: at a scaledDensity of 2.0, 16 * 2.0 + 0.5 = 32.5,
        // which truncates to 32 px.
        string.setSpan(new AbsoluteSizeSpan((int) (16 * scale + 0.5f)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(
                new ClickableLinkSpan(onClick, R.color.btn_color_blue, textView.getContext(), true),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        textView.setText(string);
        // LinkMovementMethod is what lets the clickable span receive taps; without it the text
        // would only be styled.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onSearchClick(View view) {
        startActivity(new Intent(activity, SearchCarsActivity.class));
    }

    @OnClick({R.id.btn_search, R.id.tv_modify, R.id.tv_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_search:
                // The plate is read fresh from inputView, so a search works even if the keyboard
                // never reported a finished input.
                plateNumber = inputView.getNumber();
                parkStationPresenter.loadCars(1, plateNumber, null, null, 1, 30);
                break;
            case R.id.tv_modify:
                // Both buttons send the car from the latest successful search under the key "car".
                startActivity(new Intent(activity, EditCarInfoActivity.class).putExtra("car", car));
                break;
            case R.id.tv_out:
                startActivity(new Intent(activity, CarOutConfirmActivity.class)
                        .putExtra("car", car));
                break;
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
    public void showChannelSwitched(String error) {

    }

}
