/*
 * Shows one parked car's entry details, taken from the Car passed in the launching intent under
 * the key "car", and offers three actions on it. initData fills the text fields and photo. It then
 * wires the photo to an image viewer, the modify label to an edit screen and the out label to an
 * exit-confirmation screen. The edit and exit screens each receive the same Car. onCreate binds
 * the annotated views after the base onCreate returns.
 */
package com.melrero.parkmanage.ui;

import app.common.CommonUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import app.util.DateUtils;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.data.Car;

import java.util.ArrayList;

public class InParkCarDetailActivity extends BaseActivity {
    @Bind(R.id.tv_in_license_left)
    public TextView tvInLicenseLeft;
    @Bind(R.id.tv_in_license_right)
    public TextView tvInLicenseRight;
    @Bind(R.id.tv_car_type)
    public TextView tvCarType;
    @Bind(R.id.tv_charge_type)
    public TextView tvChargeType;
    @Bind(R.id.tv_license_type)
    public TextView tvLicenseType;
    @Bind(R.id.tv_in_time)
    public TextView tvInTime;
    @Bind(R.id.ivInPhoto)
    public ImageView ivInPhoto;
    @Bind(R.id.tv_modify)
    public TextView tvModify;
    @Bind(R.id.tv_out)
    public TextView tvOut;

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_park_car_detail;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.main_10);
    }

    @Override
    public void initData() {
        // With no car extra nothing is filled and no click listener is set, so the photo and both
        // action labels stay inert.
        if (getIntent().getSerializableExtra("car") != null) {
            Car car = (Car) getIntent().getSerializableExtra("car");
            tvInLicenseLeft.setText(car.getPlateOne());
            tvInLicenseRight.setText(car.getPlateTwo());
            tvCarType.setText(car.getCarType());
            tvChargeType.setText(car.getChargeName());
            tvLicenseType.setText(car.getPlateType());
            // getInTime is turned into its decimal string first, because formatTimestamp is given
            // a String.
            tvInTime.setText(DateUtils.formatTimestamp(String.valueOf(car.getInTime())));
            CommonUtils.loadImage(activity, car.getInPhoto(), ivInPhoto);
            // The image viewer gets a one-element list holding just the entry photo.
            ivInPhoto.setOnClickListener(v -> {
                ArrayList<String> images = new ArrayList<>();
                images.add(car.getInPhoto());
                startActivity(new Intent(InParkCarDetailActivity.this, SeeImagesActivity.class).putExtra("images", images));
            });
            tvModify.setOnClickListener(v -> activity.startActivity(new Intent(activity, EditCarInfoActivity.class).putExtra("car", car)));
            // This screen finishes after starting the exit confirmation, so going back from there
            // does not return here. The modify action leaves this screen open.
            tvOut.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, CarOutConfirmActivity.class).putExtra("car", car));
                finish();
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs only after super.onCreate, so the @Bind fields are null until this line.
        ButterKnife.bind(this);
    }
}
