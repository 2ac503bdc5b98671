/*
 * Shows fixed-vehicle records, one row per record: plate, park, card type, the names of the
 * allowed channels joined into one line, and the validity dates. Text fields that are empty show
 * "无" instead.
 */
package com.melrero.parkmanage.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.util.DateUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.FixedCarRecord;
import com.melrero.parkmanage.ui.adapter.base.CommonBaseAdapter;

import java.util.List;

/**
 * 固定车辆记录 适配器
 */
public class FixedRecordAdapter extends CommonBaseAdapter<FixedCarRecord> {
    public FixedRecordAdapter(Context context, List items, boolean useLoadMore) {
        super(context, items, useLoadMore);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_fixed_record;
    }

    @Override
    public void bindItem(ViewHolder holder, FixedCarRecord item, int position) {
        bindFixedRecord(holder, item);
    }

    public void bindFixedRecord(ViewHolder holder, FixedCarRecord record) {
        // Each channel name is followed by a full-width comma, so the text ends with one extra
        // separator.
        StringBuilder stringBuilder = new StringBuilder();
        // With a null or empty channel list the builder stays empty, and the row falls back to
        // "无".
        if (record.getChannelVos() != null && record.getChannelVos().size() > 0) {
            for (FixedCarRecord.ChannelVos channelVos : record.getChannelVos()) {
                stringBuilder.append(channelVos.getChannelName()).append("，");
            }
        }
        holder.setText(R.id.tv_plate, record.getPlate())    //车牌
                .setText(R.id.tv_park_name, record.getParkName())   //停车场
                .setText(R.id.tv_card_type, TextUtils.isEmpty(record.getCardTypeName()) ? "无" : record.getCardTypeName())   //固定车类型
                .setText(R.id.tv_tunnel, stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "无")   //通道
                .setText(R.id.tv_start_time, DateUtils.formatDate(String.valueOf(record.getStartTime())))   //固定车有效期开始
                .setText(R.id.tv_end_time, DateUtils.formatDate(String.valueOf(record.getEndTime())))   //固定车有效期结束
        ;
    }
}
