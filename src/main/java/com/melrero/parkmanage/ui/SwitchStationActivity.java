/*
 * Lets the user choose a duty park, an entrance channel and an exit channel, then submits the
 * switch and saves the choice locally. initData creates three popups over name lists and asks the
 * presenter for the user's stations. The presenter answers through showParkStations,
 * showEntranceChannels and showExitChannels, which refill the object lists and name lists and
 * preselect the first entry. Picking a popup item maps its position back into the matching object
 * list to get an id. Save checks the three ids and calls switchChannel, and showChannelSwitched
 * stores the result and closes the screen.
 */
package com.melrero.parkmanage.ui;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrero.parkmanage.ParkApplication;
import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.Channel;
import com.melrero.parkmanage.data.ChargeType;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.data.ParkStation;
import com.melrero.parkmanage.presenter.ParkStationPresenter;
import com.melrero.parkmanage.ui.view.TypePopupWindow;
import com.melrero.parkmanage.view.IParkView;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换值班站点
 */

public class SwitchStationActivity extends BaseActivity implements IParkView {
    @Bind(R.id.tv_park_name)
    public TextView tvParkName;     //停车场
    @Bind(R.id.tv_in_channel)
    public TextView tvInChannel;    //入场通道
    @Bind(R.id.tv_out_channel)
    public TextView tvOutChannel;   //出场通道

    public ParkStationPresenter parkStationPresenter;
    public TypePopupWindow parkPopup;
    public TypePopupWindow inChannelPopup;
    public TypePopupWindow outChannelPopup;

    /**
     * Zero means "nothing chosen" for all three ids; the save branch of onViewClicked relies on
     * this.
     */
    public int parkId = 0;                 //停车场ID
    public int inChannelId;                //入场通道ID
    public int outChannelId;                 //出场通道ID
    /**
     * Each object list is kept in the same order as its name list, so a popup position indexes
     * both lists; for example, position 2 in parkNames is parkStations.get(2).
     */
    public List<ParkStation> parkStations = new ArrayList<>();   //停车场列表
    public List<Channel> outChannels = new ArrayList<>();    //出场通道列表
    public List<Channel> inChannels = new ArrayList<>();    //入场通道列表
    public List<String> parkNames = new ArrayList<>();  //停车场名称
    public List<String> outChannelNames = new ArrayList<>();  //出场通道名称列表
    public List<String> inChannelNames = new ArrayList<>();  //入场通道名称列表

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_station;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.change_station);
    }

    /**
     * 加载停车场、闸机或出口名称
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void initData() {
        // Each popup receives the name list it displays; the show callbacks refill these lists and
        // call setItems on the popup later.
        parkPopup = new TypePopupWindow(this, parkNames);    //停车场弹窗
        inChannelPopup = new TypePopupWindow(this, inChannelNames);    //入场通道弹窗
        outChannelPopup = new TypePopupWindow(this, outChannelNames);  //出场通道弹窗

        parkStationPresenter = new ParkStationPresenter(this, this);
        // The station list comes back through showParkStations, which in turn requests the
        // channels of the first park.
        parkStationPresenter.loadStations(ParkApplication.sharedHelper.getUserId());    //查询用户离车站点
        parkPopup.itemSelectListener = new TypePopupWindow.ItemSelectListener() {
            @Override
            public void onItemSelected(String dataString, int position) {
                tvParkName.setText(dataString);
                // Channels are reloaded only when the chosen park differs from the current one, so
                // choosing the same park again keeps the current channel choices.
                if (parkId != parkStations.get(position).getParkId()) {
                    parkId = parkStations.get(position).getParkId();
                    // 切换后 重置车站
                    inChannelId = 0;
                    // The ids are reset to zero before the new channel lists arrive, so save
                    // cannot submit channels of the previous park in the meantime.
                    outChannelId = 0;
                    tvInChannel.setText("");
                    tvOutChannel.setText("");
                    parkStationPresenter.loadEntranceChannels(parkId);    //查询入口通道有哪些
                    parkStationPresenter.loadExitChannels(parkId);
                }
            }
        };
        outChannelPopup.itemSelectListener = new TypePopupWindow.ItemSelectListener() {
            @Override
            public void onItemSelected(String dataString, int position) {
                tvOutChannel.setText(dataString);
                // The popup position indexes outChannels directly, which showExitChannels fills in
                // the same order as outChannelNames.
                Channel channel = outChannels.get(position);
                outChannelId = channel.getId();
            }
        };
        inChannelPopup.itemSelectListener = new TypePopupWindow.ItemSelectListener() {
            @Override
            public void onItemSelected(String dataString, int position) {
                tvInChannel.setText(dataString);
                Channel channel = inChannels.get(position);
                inChannelId = channel.getId();
            }
        };

    }


    @Override
    public void showParkInfo(ParkInfo parkInfo) {
    }

    @Override
    public void showParkStations(List<ParkStation> parkStations) {
        // An empty result changes nothing, so parkId stays 0 and save asks the user to pick a
        // park.
        if (!parkStations.isEmpty()) {
            this.parkStations.clear();
            this.parkStations.addAll(parkStations);
            ParkStation parkStation = parkStations.get(0);
            //将设置停车场名称
            tvParkName.setText(parkStation.getParkName());
            // The first station becomes the default; for example, with stations [A, B] the label
            // shows A's name and its channels are requested.
            parkId = parkStation.getParkId();       //第一个Station的Id为默认ParkId
            //将停车场都添加到名称中
            for (ParkStation station : parkStations) {
                // Names are appended in the same order as parkStations, so the popup position maps
                // back to the right station.
                parkNames.add(station.getParkName());
            }
            parkStationPresenter.loadEntranceChannels(parkStation.getParkId());    //查询入口通道有哪些
            parkStationPresenter.loadExitChannels(parkStation.getParkId());        //查询出口通道有哪些
            // Position 0 matches the default station chosen above.
            parkPopup.setItems(parkNames, 0);       //初始化停车场弹窗
        }
    }

    @Override
    public void showExitChannels(List<Channel> channels) {
        // Both lists are cleared even when the result is empty. In that case outChannelId and the
        // label keep their earlier values, which are zero and blank after a park switch.
        outChannels.clear();
        outChannels.addAll(channels);
        outChannelNames.clear();
        if (!channels.isEmpty()) {
            Channel channel = channels.get(0);
            outChannelId = channel.getId();
            tvOutChannel.setText(channel.getName());
            for (Channel item : channels) {
                outChannelNames.add(item.getName());
            }
        }
        // The popup is reset on every callback, so it never offers channels of a previously loaded
        // park.
        outChannelPopup.setItems(outChannelNames, 0);    //弹窗重新设置
    }

    @Override
    public void showEntranceChannels(List<Channel> channels) {
        inChannels.clear();
        inChannels.addAll(channels);
        inChannelNames.clear();
        // Same handling as for exit channels: with an empty list the popup ends up empty, and
        // inChannelId stays at whatever it was, zero after a park switch.
        if (!channels.isEmpty()) {
            Channel channel = channels.get(0);
            inChannelId = channel.getId();
            tvInChannel.setText(channel.getName());
            for (Channel item : channels) {
                inChannelNames.add(item.getName());
            }
        }
        inChannelPopup.setItems(inChannelNames, 0);      //弹窗重新设置
    }

    @OnClick({R.id.tv_park_name, R.id.tv_in_channel, R.id.tv_out_channel, R.id.btn_save})
    public void onViewClicked(View view) {
        // The four ids here are the ones wired up by the view binder.
        switch (view.getId()) {
            case R.id.tv_park_name:
                //显示停车场离车点选择弹窗
                parkPopup.show();
                break;
            case R.id.tv_in_channel:
                inChannelPopup.show();
                break;
            case R.id.tv_out_channel:
                outChannelPopup.show();
                break;
            case R.id.btn_save:
                //切换值班站点
                if (parkId == 0) {
                    showToast("请选择值班站点");
                } else if (inChannelId == 0) {
                    showToast("请选择入场通道");
                } else if (outChannelId == 0) {
                    showToast("请选择出场通道");
                } else {
                    // The server response arrives through showChannelSwitched; the local copy is
                    // written only there.
                    parkStationPresenter.switchChannel(ParkApplication.sharedHelper.getUserId(), inChannelId, outChannelId, parkId);
                }
                break;
        }
    }

    @Override
    public void showCarsResult(CarsResult carsResult) {

    }

    /**
     * 更改停车场离车站点信息成功返回数据
     */
    @Override
    public void showChannelSwitched(String s) {
        //暂存用户选择信息
        ParkApplication.sharedHelper.setParkId(parkId);
        ParkApplication.sharedHelper.setInChannelId(inChannelId);
        ParkApplication.sharedHelper.setOutChannelId(outChannelId);
        // The park name is taken from the label, which was last set by showParkStations or by the
        // park popup listener.
        ParkApplication.sharedHelper.setParkName(tvParkName.getText().toString());
        showToast("切换值班站点成功");
        // The screen closes only after the selection has been stored.
        finish();
    }

    @Override
    public void showChargeTypes(List<ChargeType> chargeTypes) {

    }
}
