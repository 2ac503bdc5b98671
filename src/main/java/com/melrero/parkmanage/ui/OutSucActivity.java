/*
 * Fills the exit result views from the ConfirmOutResponse in the "response" extra. initData is the
 * only step that writes to them, and it needs the @Bind fields filled beforehand. getTitleText and
 * getLayoutId supply the title string and the layout. The fee block is made visible at the end,
 * after its amounts are written.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import app.common.CommonUtils;
import app.util.DateUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.response.ConfirmOutResponse;

/**
 * Exit result: shows the ConfirmOutResponse the exit screen hands over as
 * "response", with the stay and its amounts.
 */
public class OutSucActivity extends BaseActivity {
    public ConfirmOutResponse response;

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
    @Bind(R.id.tv_should_fee)
    public TextView tvShouldFee;
    @Bind(R.id.tv_true_fee)
    public TextView tvTrueFee;
    @Bind(R.id.tv_discount_amount)
    public TextView tvDiscountAmount;
    @Bind(R.id.ll_fee_info)
    public LinearLayout llFeeInfo;

    @Override
    public String getTitleText() {
        return getString(R.string.exit_info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_suc;
    }

    @Override
    public void initData() {
        // A missing extra leaves every view at its layout text and the fee block at its layout
        // visibility.
        if (getIntent().getSerializableExtra("response") != null) {
            response = (ConfirmOutResponse) getIntent().getSerializableExtra("response");
            tvLicense.setText(response.getPlateOne());
            // Both in-time views get the same formatted entry time.
            tvInTime1.setText(DateUtils.formatWeekday(response.getInTime()));
            tvInTime.setText(DateUtils.formatWeekday(response.getInTime()));
            tvOutTime.setText(DateUtils.formatWeekday(response.getOutTime()));
            tvLicenseType.setText(response.getPlateType());
            tvCarType.setText(response.getCarType());
            tvChargeType.setText(response.getChargeName());
            // getParkTime is turned into a string by concatenation before formatDuration, which
            // takes a string; for example, a value of 90 becomes "90".
            tvParkDuration.setText(DateUtils.formatDuration("" + response.getParkTime()));
            // Amounts are in cents: total, paid and discount.
            tvShouldFee.setText(CommonUtils.formatMoney(response.getTotalAmount()) + "元");
            tvTrueFee.setText(CommonUtils.formatMoney(response.getPayAmount()) + "元");
            tvDiscountAmount.setText(CommonUtils.formatMoney(response.getDiscountAmount()) + "元");
            // VISIBLE overrides whatever visibility the layout declares for the fee block.
            llFeeInfo.setVisibility(View.VISIBLE);
        }
    }
}
