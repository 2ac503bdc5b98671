/*
 * Shows the record of a car that has just entered. initData reads the EntranceOrExitResponse from
 * the "response" extra and writes its in-time, plate, plate type, car type and charge name into
 * the bound labels, and the binder's finish view closes the screen.
 */
package com.melrero.parkmanage.ui;

import android.widget.TextView;

import butterknife.Bind;

import app.util.DateUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.EntranceOrExitResponse;

public class EntranceSucActivity extends BaseActivity {

    @Bind(R.id.tv_in_time1)
    public TextView tvInTime1;
    @Bind(R.id.tv_in_time)
    public TextView tvInTime;
    @Bind(R.id.tv_license)
    public TextView tvLicense;
    @Bind(R.id.tv_license_type)
    public TextView tvLicenseType;
    @Bind(R.id.tv_car_type)
    public TextView tvCarType;
    @Bind(R.id.tv_charge_type)
    public TextView tvChargeType;

    /**
     * Set only when the extra exists; otherwise it stays null and initData leaves the labels
     * untouched.
     */
    public EntranceOrExitResponse entranceRecord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_entrance_suc;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.txt_entrance);
    }

    @Override
    public void initData() {
        if (getIntent().getSerializableExtra("response") != null) {
            entranceRecord = (EntranceOrExitResponse) getIntent().getSerializableExtra("response");
            // Both time labels get the same in-time, converted to a string and passed through
            // DateUtils.formatTimestamp.
            tvInTime.setText(DateUtils.formatTimestamp(String.valueOf(entranceRecord.getInTime())));
            tvInTime1.setText(DateUtils.formatTimestamp(String.valueOf(entranceRecord.getInTime())));
            // Plate, plate type, car type and charge name are shown exactly as the response
            // returns them, without formatting.
            tvLicense.setText(entranceRecord.getPlateOne());
            tvLicenseType.setText(entranceRecord.getPlateType());
            tvCarType.setText(entranceRecord.getCarType());
            tvChargeType.setText(entranceRecord.getChargeName());
        }
    }
}
