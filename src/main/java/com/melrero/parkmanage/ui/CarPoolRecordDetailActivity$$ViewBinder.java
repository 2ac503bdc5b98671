/*
 * Connects CarPoolRecordDetailActivity to the views of its layout. bind looks up each of the
 * fourteen text views by id in source, casts it and assigns it to the matching field on the
 * target; none of them gets a listener. unbind clears the same fourteen fields and should only run
 * after bind.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrero.parkmanage.R;

public class CarPoolRecordDetailActivity$$ViewBinder<T extends CarPoolRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout missing any of these ids makes binding fail instead of
     * leaving a field null. The description string names the field in that error.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The explicit View type argument keeps findRequiredView untyped; castView then casts to
        // the TextView field type and uses the same description if the cast fails.
        target.tvPlate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_plate, "field 'tvPlate'"), R.id.tv_plate, "field 'tvPlate'");
        target.tvTypeName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName'"), R.id.tv_type_name, "field 'tvTypeName'");
        target.tvBondedPark = finder.castView(finder.<View>findRequiredView(source, R.id.tv_bonded_park, "field 'tvBondedPark'"), R.id.tv_bonded_park, "field 'tvBondedPark'");
        target.tvDriverName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_driver_name, "field 'tvDriverName'"), R.id.tv_driver_name, "field 'tvDriverName'");
        target.tvDriverPhone = finder.castView(finder.<View>findRequiredView(source, R.id.tv_driver_phone, "field 'tvDriverPhone'"), R.id.tv_driver_phone, "field 'tvDriverPhone'");
        target.tvEffectiveDate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_effective_date, "field 'tvEffectiveDate'"), R.id.tv_effective_date, "field 'tvEffectiveDate'");
        target.tvExpiryDate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_expiry_date, "field 'tvExpiryDate'"), R.id.tv_expiry_date, "field 'tvExpiryDate'");
        target.tvUnitPrice = finder.castView(finder.<View>findRequiredView(source, R.id.tv_unit_price, "field 'tvUnitPrice'"), R.id.tv_unit_price, "field 'tvUnitPrice'");
        target.tvEachTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_each_time, "field 'tvEachTime'"), R.id.tv_each_time, "field 'tvEachTime'");
        target.tvChargingRules = finder.castView(finder.<View>findRequiredView(source, R.id.tv_charging_rules, "field 'tvChargingRules'"), R.id.tv_charging_rules, "field 'tvChargingRules'");
        target.tvParkingNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_parking_num, "field 'tvParkingNum'"), R.id.tv_parking_num, "field 'tvParkingNum'");
        target.tvIsAllowAllowedParkingNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_is_allow_allowed_parking_num, "field 'tvIsAllowAllowedParkingNum'"), R.id.tv_is_allow_allowed_parking_num, "field 'tvIsAllowAllowedParkingNum'");
        target.tvPoolLicensePlateChangeAuthority = finder.castView(finder.<View>findRequiredView(source, R.id.tv_pool_license_plate_change_authority, "field 'tvPoolLicensePlateChangeAuthority'"), R.id.tv_pool_license_plate_change_authority, "field 'tvPoolLicensePlateChangeAuthority'");
        target.tvRemark = finder.castView(finder.<View>findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
    }

    /**
     * Mirrors bind field for field, so a field added to bind needs a matching null here.
     */
    @Override
    public void unbind(final T target) {
        target.tvPlate = null;
        target.tvTypeName = null;
        target.tvBondedPark = null;
        target.tvDriverName = null;
        target.tvDriverPhone = null;
        target.tvEffectiveDate = null;
        target.tvExpiryDate = null;
        target.tvUnitPrice = null;
        target.tvEachTime = null;
        target.tvChargingRules = null;
        target.tvParkingNum = null;
        target.tvIsAllowAllowedParkingNum = null;
        target.tvPoolLicensePlateChangeAuthority = null;
        target.tvRemark = null;
    }
}
