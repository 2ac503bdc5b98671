/*
 * Lists the gate control devices of the current park and lets the user open or close each gate.
 * getTitleText stores the preference store, and initData later reads the park id from it. initData
 * builds the presenter and an adapter over the devices list, then requests the park's devices on
 * the io thread and receives them on the main thread until the activity is destroyed.
 * showControlDevices refills the list and refreshes the adapter. Gate commands go through
 * managePresenter.controlGate, and showGateResult reports them. The other IManageView callbacks
 * are empty.
 */
package com.melrero.parkmanage.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import app.util.DateUtils;
import app.util.PreferenceStore;
import app.util.rx.observable.ObservableWrapper;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.ControlDevice;
import com.melrero.parkmanage.data.EntranceOrExitResponse;
import com.melrero.parkmanage.data.FreeOutCause;
import com.melrero.parkmanage.data.response.ConfirmOutResponse;
import com.melrero.parkmanage.data.response.RequestEnterRep;
import com.melrero.parkmanage.data.response.RequestExitRes;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.presenter.ManagePresenter;
import com.melrero.parkmanage.presenter.ManagePresenter.ControlDevicesObserver;
import com.melrero.parkmanage.ui.adapter.ViewHolder;
import com.melrero.parkmanage.ui.adapter.base.CommonBaseAdapter;
import com.melrero.parkmanage.view.IManageView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制设备列表
 */
public class ControlDevicesActivity extends BaseActivity implements IManageView {

    @Bind(R.id.rv_devices)
    public RecyclerView rvDevices;
    /**
     * This list object is handed to the adapter, so showControlDevices changes its contents in
     * place rather than assigning a new list.
     */
    public List<ControlDevice> devices = new ArrayList<>();
    public CommonBaseAdapter<ControlDevice> adapter;
    /**
     * Used for both the device request and the gate commands; it is created at the start of
     * initData, before any row can be clicked.
     */
    public ManagePresenter managePresenter;

    @Override
    public String getTitleText() {
        // Also sets preferenceStore to the PreferenceStore instance, which initData later reads
        // for the park id.
        preferenceStore = PreferenceStore.getInstance(this);
        return preferenceStore.getParkName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_control_devices;
    }

    @Override
    public void initData() {
        managePresenter = new ManagePresenter(this, this);
        rvDevices.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonBaseAdapter<ControlDevice>(this, devices, false) {
            @Override
            public void bindItem(ViewHolder holder, final ControlDevice device, int position) {
                holder.setText(R.id.tv_control_model, device.getDeviceFactoryCode());
                holder.setText(R.id.tv_control_manufacturer, device.getDeviceSpec());
                holder.setText(R.id.tv_control_name, device.getChannelName());
                holder.setText(R.id.tv_control_alias, device.getDeviceAlias());
                // The update time is turned into a string before DateUtils formats it as a
                // timestamp.
                holder.setText(R.id.tv_state_time, DateUtils.formatTimestamp(String.valueOf(device.getUpdateTime())));
                // Opening needs a confirmation. It then calls controlGate with this row's
                // channel id and 1, while closing sends 2. Listeners are set on every bind, so a
                // recycled row always acts on its current device.
                holder.setOnClick(R.id.tv_open_gate, view -> {
                    new AlertDialog.Builder(context)
                            .setTitle("系统提示")
                            .setMessage("确定要开闸吗")
                            .setPositiveButton("确定", (dialog, which) -> {
                                managePresenter.controlGate(device.getChannelId(), 1);

                            })
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .show();
                });
                holder.setOnClick(R.id.tv_close_gate, view -> {
                    new AlertDialog.Builder(context)
                            .setTitle("系统提示")
                            .setMessage("确定要关闸吗")
                            .setPositiveButton("确定", (dialog, which) -> {
                                managePresenter.controlGate(device.getChannelId(), 2);

                            })
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .show();
                });
                // Direction 1 shows the entrance state block; any other value shows the exit
                // block. Both visibilities are set on every bind so a recycled row never keeps the
                // previous device's block.
                if (device.getDirection() == 1) {
                    holder.setVisibility(R.id.ll_state_control_in, View.VISIBLE);
                    holder.setVisibility(R.id.ll_state_control_out, View.GONE);
                } else {
                    holder.setVisibility(R.id.ll_state_control_in, View.GONE);
                    holder.setVisibility(R.id.ll_state_control_out, View.VISIBLE);
                }
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_control_device;
            }
        };
        rvDevices.setAdapter(adapter);
        // Load the control devices of the current park
        int parkId = preferenceStore.getParkId();
        BaseModule module = managePresenter.parkModule;
        // The observer is built from the presenter and its activity, so the response is handled on
        // the presenter side.
        ControlDevicesObserver subscriber = new ControlDevicesObserver(managePresenter, managePresenter.activity, true);
        // subscribeOn and unsubscribeOn keep the request and its disposal on the io scheduler,
        // while observeOn delivers results on the main thread where views may be touched.
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // result arrives after that.
        ObservableWrapper.wrap(BaseModule.apiService.getControlDevices(parkId))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(subscriber);
    }

    @Override
    public void showCarEdited(String error) {

    }

    @Override
    public void showGateResult(Object object) {
        // The same success toast is shown for every gate result, whether the gate was opened or
        // closed.
        showToast("操作成功");
    }

    @Override
    public void showControlDevices(List<ControlDevice> controlDevices) {
        // Clearing first means a null input leaves an empty list, and the adapter is refreshed
        // either way.
        devices.clear();
        if (controlDevices != null) {
            devices.addAll(controlDevices);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEntranceResult(EntranceOrExitResponse response) {

    }

    @Override
    public void showRequestExitResult(RequestExitRes response) {

    }

    @Override
    public void showAcknowledgement(Object result) {

    }

    @Override
    public void showConfirmOutResult(ConfirmOutResponse response) {

    }

    @Override
    public void showEntranceOrExitResult(EntranceOrExitResponse response) {

    }

    @Override
    public void showCompletion(Object result) {

    }

    @Override
    public void showRequestEnterResult(RequestEnterRep response) {

    }

    @Override
    public void showFreeOutCauses(List<FreeOutCause> causes) {

    }
}
