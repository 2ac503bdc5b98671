/*
 * Fills the ten bound text views of the fixed-car detail screen from one FixedCarRecord in
 * initData. The four optional fields (second plate, card type, channel list, room number) fall
 * back to "无" when empty, while plate, park, user name and phone are written as they come. Start
 * and end times go through DateUtils.formatDate. The views are read in initData, so ButterKnife
 * binding must already be done when it runs.
 */
package com.melrero.parkmanage.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import app.util.DateUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.FixedCarRecord;

/**
 * Display-only detail of a fixed-car record, received as the serializable extra "fixedCar".
 */
public class FixedCarRecordDetailActivity extends BaseActivity {

    /**
     * Each id must exist in activity_fixed_car_record_detail; a missing required view fails
     * binding before initData can use the field.
     */
    @Bind(R.id.tv_plate)
    public TextView tvPlate;
    @Bind(R.id.tv_plate_two)
    public TextView tvPlateTwo;
    @Bind(R.id.tv_park_name)
    public TextView tvParkName;
    @Bind(R.id.tv_card_type_name)
    public TextView tvCardTypeName;
    @Bind(R.id.tv_channel_names)
    public TextView tvChannelNames;
    @Bind(R.id.tv_start_date)
    public TextView tvStartDate;
    @Bind(R.id.tv_end_date)
    public TextView tvEndDate;
    @Bind(R.id.tv_user_name)
    public TextView tvUserName;
    @Bind(R.id.tv_user_phone)
    public TextView tvUserPhone;
    @Bind(R.id.tv_room_no)
    public TextView tvRoomNo;

    @Override
    public String getTitleText() {
        return getString(R.string.fixed_car_record_detail);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // A missing extra gives null. An extra of another Serializable type would throw
        // ClassCastException here.
        FixedCarRecord fixedCar = (FixedCarRecord) getIntent().getSerializableExtra("fixedCar");
        // Without the extra, every field keeps its layout text.
        if (fixedCar != null) {
            tvPlate.setText(fixedCar.getPlate());
            // A null or empty value is shown as "无", as in the list row.
            tvPlateTwo.setText(TextUtils.isEmpty(fixedCar.getPlateTwo()) ? "无" : fixedCar.getPlateTwo());
            tvParkName.setText(fixedCar.getParkName());
            tvCardTypeName.setText(TextUtils.isEmpty(fixedCar.getCardTypeName()) ? "无" : fixedCar.getCardTypeName());
            // Channel names joined with a full-width comma, as FixedRecordAdapter does.
            StringBuilder channels = new StringBuilder();
            // A null channel list leaves the builder empty, which then shows "无"; two channels A
            // and B give "A，B".
            if (fixedCar.getChannelVos() != null) {
                for (FixedCarRecord.ChannelVos channelVos : fixedCar.getChannelVos()) {
                    if (channels.length() > 0) {
                        channels.append("，");
                    }
                    channels.append(channelVos.getChannelName());
                }
            }
            tvChannelNames.setText(channels.length() > 0 ? channels.toString() : "无");
            // The time value is turned into its string form first because formatDate takes a
            // String.
            tvStartDate.setText(DateUtils.formatDate(String.valueOf(fixedCar.getStartTime())));
            tvEndDate.setText(DateUtils.formatDate(String.valueOf(fixedCar.getEndTime())));
            tvUserName.setText(fixedCar.getUserName());
            tvUserPhone.setText(fixedCar.getUserPhone());
            tvRoomNo.setText(TextUtils.isEmpty(fixedCar.getRoomNo()) ? "无" : fixedCar.getRoomNo());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fixed_car_record_detail;
    }
}
