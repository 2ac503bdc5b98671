/*
 * Lets a staff member pick a duty station plus an entrance and an exit channel, then submits that
 * choice. initData reads the login data from the intent, builds three popups over name lists and
 * asks the presenter for stations. showParkStations defaults to the first station and requests its
 * channels, which arrive through showEntranceChannels and showExitChannels, each also defaulting
 * to its first item. A popup pick updates the shown text and the matching id. Confirm calls
 * switchChannel, and showChannelSwitched stores the selection and login data in preferences before
 * opening MainActivity.
 */
package com.melrero.parkmanage.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.Bind;
import butterknife.OnClick;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.Channel;
import com.melrero.parkmanage.data.ChargeType;
import com.melrero.parkmanage.data.LoginResponse;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.data.ParkStation;
import com.melrero.parkmanage.presenter.ParkStationPresenter;
import com.melrero.parkmanage.ui.view.TypePopupWindow;
import com.melrero.parkmanage.view.IParkView;

import java.util.ArrayList;
import java.util.List;

public class SelectStationActivity extends BaseActivity implements IParkView {
  @Bind(R.id.tv_title) public TextView tvTitle;
  @Bind(R.id.tv_station_name) public TextView tvStationName;
  @Bind(R.id.tv_in_channel) public TextView tvInChannel;
  @Bind(R.id.tv_out_channel) public TextView tvOutChannel;
  public TypePopupWindow stationPopup;
  public TypePopupWindow inChannelPopup;
  public TypePopupWindow outChannelPopup;
  /**
   * Each name list runs parallel by index to its object list below, so a popup position can be
   * used directly as an index into stations, outChannels or inChannels.
   */
  public List<String> stationNames = new ArrayList<>();
  public List<String> outChannelNames = new ArrayList<>();
  public List<String> inChannelNames = new ArrayList<>();

  /**
   * 0 marks "nothing selected"; the confirm branch refuses to submit while any of the three ids is
   * still 0, which int fields start as.
   */
  public int stationId = 0;
  public int outChannelId;
  public int inChannelId;
  public List<ParkStation> stations = new ArrayList<>();
  public List<Channel> outChannels = new ArrayList<>();
  public List<Channel> inChannels = new ArrayList<>();
  public ParkStationPresenter parkStationPresenter;
  public LoginResponse loginResponse;
  public String account;

  @Override
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public void initData() {
    // The extra must hold a LoginResponse with a staff, because its id is read just below to load
    // stations.
    loginResponse = (LoginResponse) getIntent().getSerializableExtra("loginResponse");
    account = getIntent().getStringExtra("account");
    getSupportActionBar().hide();
    stationPopup = new TypePopupWindow(this, stationNames);
    inChannelPopup = new TypePopupWindow(this, inChannelNames);
    outChannelPopup = new TypePopupWindow(this, outChannelNames);
    parkStationPresenter = new ParkStationPresenter(this, this);
    parkStationPresenter.loadStations(loginResponse.getStaff().getId());
    //值班站点popup
    stationPopup.itemSelectListener = new TypePopupWindow.ItemSelectListener() {
      @Override
      public void onItemSelected(String data, int position) {
        tvStationName.setText(data);
        // position indexes stations because stationNames was filled from the same result in the
        // same order.
        stationId = stations.get(position).getParkId();
        // Picking a station reloads both channel lists, and their callbacks replace the previous
        // channels and reset each channel id to the new first item.
        parkStationPresenter.loadEntranceChannels(stationId);
        parkStationPresenter.loadExitChannels(stationId);
      }
    };
    //出场通道popup
    outChannelPopup.itemSelectListener = new TypePopupWindow.ItemSelectListener() {
      @Override
      public void onItemSelected(String data, int position) {
        tvOutChannel.setText(data);
        // The popup position maps into outChannels because outChannelNames is rebuilt from the
        // same list in the same order.
        outChannelId = outChannels.get(position).getId();
      }
    };
    //入场通道popup
    inChannelPopup.itemSelectListener = new TypePopupWindow.ItemSelectListener() {
      @Override
      public void onItemSelected(String data, int position) {
        tvInChannel.setText(data);
        inChannelId = inChannels.get(position).getId();
      }
    };
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_select_station;
  }

  @Override
  public String getTitleText() {
    return null;
  }

  @Override public void showParkInfo(ParkInfo result) {

  }

  @Override public void showParkStations(List<ParkStation> result) {
    // With an empty result nothing changes: stationId stays 0, so confirm shows the station
    // prompt.
    if (!result.isEmpty()) {
      stations.clear();
      stations.addAll(result);
      ParkStation station = result.get(0);
      tvStationName.setText(station.getParkName());
      stationId = station.getParkId();
      // Names are appended in the order of stations so popup positions line up with the station
      // list.
      for (ParkStation item : result) {
        stationNames.add(item.getParkName());
      }

      parkStationPresenter.loadEntranceChannels(station.getParkId());
      parkStationPresenter.loadExitChannels(station.getParkId());
      // Position 0 matches the first station already shown and selected above.
      stationPopup.setItems(stationNames, 0);
    }
  }

  @Override public void showExitChannels(List<Channel> result) {
    // The list is replaced even when empty; then the name list is empty too, while outChannelId
    // and the shown text keep their previous values.
    outChannels.clear();
    outChannels.addAll(result);
    outChannelNames.clear();
    if (!result.isEmpty()) {
      Channel channel = result.get(0);
      outChannelId = channel.getId();
      tvOutChannel.setText(channel.getName());
      for (Channel item : result) {
        outChannelNames.add(item.getName());
      }
    }
    outChannelPopup.setItems(outChannelNames, 0);
  }

  @Override public void showCarsResult(CarsResult result) {

  }

  /**
   * Fills the entrance channels, following the same rules as showExitChannels, with an empty result
   * keeping the previous inChannelId.
   */
  @Override public void showEntranceChannels(List<Channel> result) {
    inChannels.clear();
    inChannels.addAll(result);
    inChannelNames.clear();
    if (!result.isEmpty()) {
      Channel channel = result.get(0);
      inChannelId = channel.getId();
      tvInChannel.setText(channel.getName());
      for (Channel item : result) {
        inChannelNames.add(item.getName());
      }
    }
    inChannelPopup.setItems(inChannelNames, 0);
  }

  @Override public void showChargeTypes(List<ChargeType> result) {

  }

  @OnClick({R.id.tv_station_name, R.id.tv_in_channel, R.id.tv_out_channel, R.id.btn_confirm})
    public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_station_name:
        stationPopup.show();

        break;
      case R.id.tv_in_channel:
        inChannelPopup.show();

        break;
      case R.id.tv_out_channel:
        outChannelPopup.show();

        break;
      case R.id.btn_confirm:
        // The checks run in order station, entrance, exit, so only the first missing choice is
        // reported. For example, with no stations loaded stationId is 0 and the method returns
        // before switchChannel.
        if (stationId == 0) {
          showToast("请选择值班站点");
          return;
        }
        if (inChannelId == 0) {
          showToast("请选择入场通道");
          return;
        }
        if (outChannelId == 0) {
          showToast("请选择出场通道");
          return;
        }
        parkStationPresenter.switchChannel(loginResponse.getStaff().getId(), inChannelId,
            outChannelId, stationId);
        break;
    }
  }

  @Override
  public void showChannelSwitched(String result) {
    // Ids come from the fields and names from the TextViews' current text; both reflect the last
    // popup pick or the first-item default.
    preferenceStore.setParkId(stationId);
    preferenceStore.setInChannelId(inChannelId);
    preferenceStore.setOutChannelId(outChannelId);
    // Each putString uses its own editor and apply call, so these writes are committed separately.
    preferenceStore.preferences.edit().putString("outChannelName", tvOutChannel.getText().toString()).apply();
    preferenceStore.preferences.edit().putString("inChannelName", tvInChannel.getText().toString()).apply();
    preferenceStore.setParkName(tvStationName.getText().toString());
    preferenceStore.preferences.edit().putString("account", account).apply();
    // Staff, token and user id are stored only when login data was passed in.
    if (loginResponse != null) {
      preferenceStore.setParkWatcher(loginResponse.getStaff());
      preferenceStore.setToken(loginResponse.getToken().getToken());
      preferenceStore.setUserId(loginResponse.getStaff().getId());
    }
    showToast("切换值班站点成功");
    // finish removes this screen so back navigation from MainActivity does not return here.
    startActivity(new Intent(activity, MainActivity.class));
    finish();
  }
}
