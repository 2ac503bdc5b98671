/*
 * Shows one parking record from the "record" extra. initData copies the ParkRecord into the views
 * the ViewBinder stored and loads the entry and exit photos. It also makes each photo open
 * SeeImagesActivity showing that single image. Text that needs no formatting is set first; times,
 * fees and duration are formatted inside a try block.
 */
package com.melrero.parkmanage.ui;

import app.common.CommonUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import app.util.DateUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.ParkRecord;

import java.util.ArrayList;

public class RecordDetailActivity extends BaseActivity {
    @Bind(R.id.tv_in_license_left)
    public TextView tvInLicenseLeft;
    @Bind(R.id.tv_in_license_right)
    public TextView tvInLicenseRight;
    @Bind(R.id.tv_in_park_name)
    public TextView tvInParkName;
    @Bind(R.id.tv_in_pass)
    public TextView tvInPass;
    @Bind(R.id.tv_car_type)
    public TextView tvCarType;
    @Bind(R.id.tv_charge_type)
    public TextView tvChargeType;
    @Bind(R.id.tv_license_type)
    public TextView tvLicenseType;
    @Bind(R.id.tv_in_time)
    public TextView tvInTime;
    @Bind(R.id.iv_in_photo)
    public ImageView ivInPhoto;
    @Bind(R.id.tv_out_license_left)
    public TextView tvOutLicenseLeft;
    @Bind(R.id.tv_out_license_right)
    public TextView tvOutLicenseRight;
    @Bind(R.id.tv_out_time)
    public TextView tvOutTime;
    @Bind(R.id.tv_park_duration)
    public TextView tvParkDuration;
    @Bind(R.id.tv_should_fee)
    public TextView tvShouldFee;
    @Bind(R.id.tv_true_fee)
    public TextView tvTrueFee;
    @Bind(R.id.tv_discount_amount)
    public TextView tvDiscountAmount;
    @Bind(R.id.iv_out_photo)
    public ImageView ivOutPhoto;

    /**
     * Kept in a field so that the photo click handlers read it at click time.
     */
    public ParkRecord parkRecord;


    /**
     * SetTextI18n is suppressed because setText receives concatenated strings, such as an amount
     * plus "元".
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        if (getIntent().getSerializableExtra("record") != null) {
            parkRecord = (ParkRecord) getIntent().getSerializableExtra("record");
            // The plate comes in two parts, shown left and right. The exit section shows the same
            // getPlateOne/getPlateTwo values as the entry section.
            tvInLicenseLeft.setText(parkRecord.getPlateOne());
            tvInLicenseRight.setText(parkRecord.getPlateTwo());
            tvOutLicenseLeft.setText(parkRecord.getPlateOne());
            tvOutLicenseRight.setText(parkRecord.getPlateTwo());
            tvInParkName.setText(parkRecord.getParkName());
            tvInPass.setText(parkRecord.getInChannelName());
            tvCarType.setText(parkRecord.getCarType());
            tvChargeType.setText(parkRecord.getChargeName());
            tvLicenseType.setText(parkRecord.getPlateType());
            // activity is the context handed to CommonUtils.loadImage. Both photos start loading
            // before their click handlers are set.
            CommonUtils.loadImage(activity, parkRecord.getInPhoto(), ivInPhoto);
            CommonUtils.loadImage(activity, parkRecord.getOutPhoto(), ivOutPhoto);
            ivInPhoto.setOnClickListener(view -> {
                // Each click builds a fresh one-element list. The list goes under "images" as a
                // Serializable extra, since ArrayList is Serializable.
                ArrayList<Object> list = new ArrayList<>();
                list.add(parkRecord.getInPhoto());
                startActivity(new Intent(RecordDetailActivity.this, SeeImagesActivity.class).putExtra("images", list));
            });
            ivOutPhoto.setOnClickListener(view -> {
                ArrayList<Object> list = new ArrayList<>();
                list.add(parkRecord.getOutPhoto());
                startActivity(new Intent(RecordDetailActivity.this, SeeImagesActivity.class).putExtra("images", list));
            });
            try {
                // Any exception in this block skips the lines after it. For example, if formatting
                // the in time throws, the out time, the three fees and the duration keep their
                // layout text. The plate, names and photos set above stay filled.
                tvInTime.setText(DateUtils.formatTimestamp(String.valueOf(parkRecord.getInTime())));
                tvOutTime.setText(DateUtils.formatTimestamp(String.valueOf(parkRecord.getOutTime())));
                tvShouldFee.setText(CommonUtils.formatMoney(parkRecord.getShouldFee()) + "元");
                tvTrueFee.setText(CommonUtils.formatMoney(parkRecord.getChargeFee()) + "元");
                tvDiscountAmount.setText(CommonUtils.formatMoney(parkRecord.getDiscountFee()) + "元");
                // parkTime is concatenated into a string before formatDuration, in the same way as
                // in OutSucActivity.
                tvParkDuration.setText(DateUtils.formatDuration("" + parkRecord.getParkTime()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_detail;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.parking_record);
    }
}
