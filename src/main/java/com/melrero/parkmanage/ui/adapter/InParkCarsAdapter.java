/*
 * Lists the vehicles currently in the park. Each row shows the plates, type, charge template,
 * plate type and entry time, and has two actions: one opens the car-info edit screen and the other
 * opens the exit confirmation screen. Both actions receive the row's Car as the "car" intent
 * extra.
 */
package com.melrero.parkmanage.ui.adapter;

import android.content.Context;
import android.content.Intent;

import app.util.DateUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.Car;
import com.melrero.parkmanage.ui.CarOutConfirmActivity;
import com.melrero.parkmanage.ui.EditCarInfoActivity;
import com.melrero.parkmanage.ui.adapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * 在场车辆 适配器
 */
public class InParkCarsAdapter extends CommonBaseAdapter<Car> {
    public InParkCarsAdapter(Context context, List items, boolean useLoadMore) {
        super(context, items, useLoadMore);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_in_park_layout;
    }

    @Override
    public void bindItem(ViewHolder holder, Car item, int position) {
        bindInParkCar(holder, item);
    }

    /**
     * Listeners are set on every bind, which replaces those of the record previously shown by a
     * recycled holder.
     */
    public void bindInParkCar(ViewHolder holder, Car car) {
        holder.setText(R.id.tv_plate, car.getPlateOne())      //车牌1
                .setText(R.id.tv_plate2, car.getPlateTwo())       //车牌2
                .setText(R.id.tv_car_type, car.getCarType())      //车辆类型
                .setText(R.id.tv_charge, car.getChargeName())    //计费模板名称
                .setText(R.id.tv_plate_type, car.getPlateType())  //车牌类型
                .setOnClick(R.id.tv_change_car_info, v ->
                        context.startActivity(new Intent(context, EditCarInfoActivity.class).putExtra("car", car))) //点击更改车辆信息
                .setOnClick(R.id.btn_car_out, v ->
                        context.startActivity(new Intent(context, CarOutConfirmActivity.class).putExtra("car", car)))  //点击出场
                .setText(R.id.tv_entry_time, DateUtils.formatTimestamp(String.valueOf(car.getInTime())));  //车辆入场时间
    }
}
