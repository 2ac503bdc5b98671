/*
 * Shows car-pool vehicle records in the shared list adapter, filling each row with the plate, the
 * park and entry names, the vehicle type and the start and end of the validity period.
 */
package com.melrero.parkmanage.ui.adapter;

import android.content.Context;

import app.util.DateUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.CarPoolRecord;
import com.melrero.parkmanage.ui.adapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * 车位池车辆记录适配器
 */
public class CarPoolRecordAdapter extends CommonBaseAdapter<CarPoolRecord> {
    public CarPoolRecordAdapter(Context context, List items, boolean useLoadMore) {
        super(context, items, useLoadMore);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_car_pool_record;
    }

    @Override
    public void bindItem(ViewHolder holder, CarPoolRecord item, int position) {
        // Every row uses the same layout, so the position is not needed.
        bindCarPoolRecord(holder, item);
    }

    public void bindCarPoolRecord(ViewHolder holder, CarPoolRecord record) {
        // The start and end times are turned into strings before DateUtils.formatDate formats them
        // as dates.
        holder.setText(R.id.tv_plate, record.getPlate())   //车牌
                .setText(R.id.tv_station_entries, record.getParkNames())    //停车场/出入口
                .setText(R.id.tv_type, record.getMutipleCarTypeName())   //车辆类型
                .setText(R.id.tv_start_time, DateUtils.formatDate(String.valueOf(record.getStartTime())))  //车辆有效期开始
                .setText(R.id.tv_end_time, DateUtils.formatDate(String.valueOf(record.getEndTime())))    //车辆有效期结束
        ;
    }
}
