/*
 * Shows a parking lot's dashboard. On each resume, ParkStationPresenter is asked to load park
 * info, and showParkInfo fills in the lot name, the channel names, the car counts and the action
 * bar's unread badge. The present-car count kept from showParkInfo is handed on when onViewClicked
 * opens the in-park cars screen. onViewClicked starts one activity for each tapped view it
 * recognises.
 */
package com.melrero.parkmanage.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.UiThread;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.Channel;
import com.melrero.parkmanage.data.ChargeType;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.data.ParkStation;
import com.melrero.parkmanage.presenter.ParkStationPresenter;
import com.melrero.parkmanage.ui.BaseActivity;
import com.melrero.parkmanage.ui.BaseFragmentActivity;
import com.melrero.parkmanage.ui.CarEntranceActivity;
import com.melrero.parkmanage.ui.CarOutActivity;
import com.melrero.parkmanage.ui.ControlDevicesActivity;
import com.melrero.parkmanage.ui.InParkCarsActivity;
import com.melrero.parkmanage.ui.SwitchStationActivity;
import com.melrero.parkmanage.view.IParkView;

import java.util.List;

public class WorkFragment extends BaseFragment implements IParkView, BaseFragmentActivity.WorkTab {
    @Bind(R.id.ll_top)
    public LinearLayout llTop;
    @Bind(R.id.tv_stop_name)
    public TextView tvStopName;
    @Bind(R.id.tv_car_count)
    public TextView tvCarCount;
    @Bind(R.id.tv_car_left)
    public TextView tvCarLeft;
    /**
     * This is created in initViews and used in onResume, so it must exist before the first
     * onResume.
     */
    public ParkStationPresenter presenter;
    @Bind(R.id.tv_enter_channel)
    public TextView tvEnterChannel;
    @Bind(R.id.tv_out_channel)
    public TextView tvOutChannel;
    /**
     * This holds the last present-car count from showParkInfo. It stays 0 until the first result
     * arrives, so an early tap passes 0.
     */
    public int inCarCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void initViews() {
        presenter = new ParkStationPresenter(getActivity(), this);
    }

    @Override
    public void showParkInfo(ParkInfo parkInfo) {
        tvEnterChannel.setText(parkInfo.getInChannelName());
        tvOutChannel.setText(parkInfo.getOutChannelName());
        tvStopName.setText(parkInfo.getParkName());
        tvCarCount.setText(String.valueOf(parkInfo.getPresentCarNum()));
        tvCarLeft.setText(String.valueOf(parkInfo.getRemainCarNum()));

        // The cast requires a BaseActivity host; any other host throws ClassCastException here.
        BaseActivity activity = (BaseActivity) getActivity();
        int unreadMessageNum = parkInfo.getUnreadMessageNum();
        // The badge follows a simple rule: 0 hides it, 1 to 99 show the number, and anything above
        // 99 shows "99", so 150 becomes "99". A negative count falls to the last branch and is
        // shown as it is.
        if (0 == unreadMessageNum) {
            //隐藏角标
            activity.actionBarHolder.tvMessageNum.setVisibility(View.GONE);
        } else if (unreadMessageNum > 99) {
            activity.actionBarHolder.tvMessageNum.setVisibility(View.VISIBLE);
            activity.actionBarHolder.tvMessageNum.setText("99");
        } else {
            activity.actionBarHolder.tvMessageNum.setVisibility(View.VISIBLE);
            activity.actionBarHolder.tvMessageNum.setText(String.valueOf(unreadMessageNum));
        }
        // The count is saved after the views are filled, so the next tap on the in-park views
        // passes this value.
        inCarCount = parkInfo.getPresentCarNum();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Park info is reloaded on every resume, so returning from the screens opened below
        // refreshes the counts. If initViews has not run, presenter is null and this call throws.
        presenter.loadParkInfo();
    }

    @Override
    public void showChannelSwitched(String message) {

    }

    @Override
    public void showParkStations(List<ParkStation> result) {

    }

    @Override
    public void showCarsResult(CarsResult carsResult) {

    }

    @Override
    public void showChargeTypes(List<ChargeType> chargeTypes) {

    }

    @Override
    public void showExitChannels(List<Channel> channels) {

    }

    @Override
    public void showEntranceChannels(List<Channel> parkChannels) {

    }

    @UiThread
    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.tv_stop_name, R.id.tv_enter_channel, R.id.rl_station, R.id.tv_out_channel, R.id.iv_open_gate, R.id.tv_car_count, R.id.tv_car_left, R.id.tv_car_enter, R.id.tv_car_out, R.id.tv_car_inside, R.id.ll_in_park})
    public void onViewClicked(View view) {
        // Each case maps a tapped view to one screen. Ids listed in @OnClick that have no case
        // here, such as tv_stop_name or tv_car_count, leave the switch without starting anything.
        switch (view.getId()) {
            // intent is declared in this first case but is in scope for the whole switch, which is
            // why later cases assign it without a type.
            case R.id.tv_car_enter:
                //点击进场车辆图标
                Intent intent = new Intent(getContext(), CarEntranceActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_car_out:
                //点击出场车辆图标
                intent = new Intent(getContext(), CarOutActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_station:
                //停车场管理
                intent = new Intent(getContext(), SwitchStationActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_open_gate:
                //进出场设备管理
                intent = new Intent(getContext(), ControlDevicesActivity.class);
                startActivity(intent);
                break;
            // Both ids fall through to the same screen.
            case R.id.tv_car_inside:
            case R.id.ll_in_park:
                //场内车辆
                intent = new Intent(getContext(), InParkCarsActivity.class);
                // The count travels under the key "count", so InParkCarsActivity must read that
                // same key.
                intent.putExtra("count", inCarCount);
                startActivity(intent);
                break;
        }
    }
}
