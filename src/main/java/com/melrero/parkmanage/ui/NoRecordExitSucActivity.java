/*
 * Shows the exit details for a vehicle that left with no matching entry record. initData reads an
 * EntranceOrExitResponse from the "response" extra and writes it into the views the ViewBinder
 * filled, so those @Bind fields must already be set.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import app.util.DateUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.EntranceOrExitResponse;

public class NoRecordExitSucActivity extends BaseActivity {
    public EntranceOrExitResponse response;

    @Bind(R.id.tv_license)
    public TextView tvLicense;
    @Bind(R.id.tv_car_type)
    public TextView tvCarType;
    @Bind(R.id.tv_charge_type)
    public TextView tvChargeType;
    @Bind(R.id.tv_license_type)
    public TextView tvLicenseType;
    @Bind(R.id.tv_in_time1)
    public TextView tvInTime1;
    @Bind(R.id.tv_park_duration)
    public TextView tvParkDuration;
    @Bind(R.id.tv_in_time)
    public TextView tvInTime;
    @Bind(R.id.tv_out_time)
    public TextView tvOutTime;
    @Bind(R.id.ll_fee_info)
    public LinearLayout llFeeInfo;

    @Override
    public String getTitleText() {
        return getString(R.string.exit_info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_record_exit_info;
    }

    @Override
    public void initData() {
        // Without the extra nothing is set, and every view keeps its layout text.
        if (getIntent().getSerializableExtra("response") != null) {
            response = (EntranceOrExitResponse) getIntent().getSerializableExtra("response");
            // With no entry, both in-time views show "无" and the duration is fixed at "0分钟"
            // instead of being computed.
            tvInTime.setText("无");
            tvInTime1.setText("无");
            tvOutTime.setText(DateUtils.formatWeekday(response.getOutTime()));
            tvLicense.setText(response.getPlate());
            tvLicenseType.setText(response.getPlateType());
            tvCarType.setText(response.getCarType());
            tvParkDuration.setText("0分钟");
            tvChargeType.setText(response.getChargeName());
            // GONE hides the fee block and removes it from the layout; OutSucActivity instead
            // makes the same block VISIBLE.
            llFeeInfo.setVisibility(View.GONE);
        }
    }
}
