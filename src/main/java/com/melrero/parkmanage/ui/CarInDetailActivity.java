/*
 * Shows the entry details of one car passed in through the intent: the two plate parts, car type,
 * charge name, plate type, entry time and entry photo. onCreate binds the annotated view fields
 * with ButterKnife, and initData writes to those fields. Tapping the photo opens an image viewer
 * that shows that one photo.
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

public class CarInDetailActivity extends BaseActivity {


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
    @Bind(R.id.iv_in_photo)
    public ImageView ivInPhoto;


    @Override
    public int getLayoutId() {
        return R.layout.activity_car_in_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // With no "car" extra nothing is filled in and no click listener is added, so the screen
        // stays blank.
        if (getIntent().getSerializableExtra("car") != null) {
            Car car = (Car) getIntent().getSerializableExtra("car");
            tvInLicenseLeft.setText(car.getPlateOne());
            tvInLicenseRight.setText(car.getPlateTwo());
            tvCarType.setText(car.getCarType());
            tvChargeType.setText(car.getChargeName());
            tvLicenseType.setText(car.getPlateType());
            // The entry time is converted to a string first, because formatTimestamp is called
            // with a string argument.
            tvInTime.setText(DateUtils.formatTimestamp(String.valueOf(car.getInTime())));
            CommonUtils.loadImage(activity,car.getInPhoto(),ivInPhoto);
            // Tapping the photo opens it in the image viewer
            ivInPhoto.setOnClickListener(v -> {
                // The viewer reads a list from the "images" extra, so the single photo goes into a
                // one-element list.
                ArrayList<String> images = new ArrayList<>();
                images.add(car.getInPhoto());
                startActivity(new Intent(CarInDetailActivity.this, SeeImagesActivity.class)
                        .putExtra("images", images));
            });
        }
    }


    @Override
    public String getTitleText() {
        return getString(R.string.main_17);
    }
}
