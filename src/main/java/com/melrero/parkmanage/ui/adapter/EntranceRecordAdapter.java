/*
 * Adapts car entry records for the shared list adapter, showing two plates, the car type, the
 * charge template, the entry time and the plate type in each row, with the divider line hidden.
 */
package com.melrero.parkmanage.ui.adapter;

import android.content.Context;
import android.view.View;

import app.util.DateUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.Car;
import com.melrero.parkmanage.ui.adapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * 入场记录 适配器
 */
public class EntranceRecordAdapter extends CommonBaseAdapter<Car> {

    public EntranceRecordAdapter(Context context, List items, boolean useLoadMore) {
        super(context, items, useLoadMore);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_entrance_record_layout;
    }

    @Override
    public void bindItem(ViewHolder holder, Car item, int position) {
        // Each row is bound the same way whatever its position.
        bindEntranceRecord(holder, item);
    }

    public void bindEntranceRecord(ViewHolder holder, Car car) {
        // Calls are chained because every ViewHolder setter returns the holder itself.
        holder.setText(R.id.tv_plate, car.getPlateOne())   //车牌1
                .setText(R.id.tv_plate2, car.getPlateTwo())    //车牌2
                .setText(R.id.tv_car_type, car.getCarType())    //车辆类型
                .setText(R.id.tv_charge, car.getChargeName())   //计费模板
                .setVisibility(R.id.view_line, View.GONE)      //下划线
                .setText(R.id.tv_entry_time, DateUtils.formatTimestamp(String.valueOf(car.getInTime())))   //入场时间
                .setText(R.id.tv_plate_type, car.getPlateType())    //车牌类型
        ;
    }
}
