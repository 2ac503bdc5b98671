/*
 * Shows parking records with plates, car type, charge standard, entry and exit time, and parking
 * duration. A missing time or a negative duration is written as an empty string instead of
 * formatted text.
 */
package com.melrero.parkmanage.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.util.DateUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.ParkRecord;
import com.melrero.parkmanage.ui.adapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * @description:停车记录 适配器
 */
public class RecordAdapter extends CommonBaseAdapter<ParkRecord> {

    public RecordAdapter(Context context, List items, boolean useLoadMore) {
        super(context, items, useLoadMore);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_entrance_and_out_layout;
    }

    @Override
    public void bindItem(ViewHolder holder, ParkRecord item, int position) {
        bindParkRecord(holder, item);
    }

    public void bindParkRecord(ViewHolder holder, ParkRecord record) {
        // The plain text fields are set first; the time and duration fields below depend on
        // whether a value exists.
        holder.setText(R.id.tv_plate, record.getPlateOne())   //车牌1
                .setText(R.id.tv_plate2, record.getPlateTwo())   //车牌2
                .setText(R.id.tv_car_type_name, record.getCarType())  //车辆类型
                .setText(R.id.tv_charge_name, record.getChargeName())    //收费标准
        ;
        // The empty branch still writes "" so a recycled row never keeps the entry time of the
        // record it showed before.
        if (!TextUtils.isEmpty(record.getInTime())) {   //车辆入场时间不为空
            holder.setText(R.id.tv_entry_time, DateUtils.formatTimestamp(record.getInTime())); //入场时间
        } else {
            holder.setText(R.id.tv_entry_time, "");           //入场时间
        }

        // A car still in the park has no exit time; the row then shows a blank exit field.
        if (!TextUtils.isEmpty(record.getOutTime())) {   //车辆出场时间不为空
            holder.setText(R.id.tv_out_time, DateUtils.formatTimestamp(record.getOutTime())); //出场时间
        } else {
            holder.setText(R.id.tv_out_time, "");           //出场时间
        }

        // A negative duration shows as blank. Zero and above are passed as a string to
        // formatDuration, so a duration of 0 is still formatted.
        if (record.getParkTime() < 0) {
            holder.setText(R.id.tv_park_time, "");      //停车时长
        } else {
            holder.setText(R.id.tv_park_time, DateUtils.formatDuration(String.valueOf(record.getParkTime())));      //停车时长
        }
    }
}
