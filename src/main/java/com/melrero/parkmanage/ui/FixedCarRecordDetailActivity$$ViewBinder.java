/*
 * ButterKnife binder that fills ten TextView fields of the fixed-car detail screen from their
 * layout ids and clears them again on unbind. findRequiredView throws when an id is missing from
 * the inflated layout, so each id must exist in the screen's layout. castView then casts each view
 * to the field's declared type. No click listeners are set.
 */
package com.melrero.parkmanage.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.melrero.parkmanage.R;

/**
 * Binder for the fixed-car detail screen: ten required TextViews, no click listeners.
 */
public class FixedCarRecordDetailActivity$$ViewBinder<T extends FixedCarRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The string is the field description ButterKnife puts in its error message if the view is
        // missing or of the wrong type.
        target.tvPlate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_plate, "field 'tvPlate'"), R.id.tv_plate, "field 'tvPlate'");
        target.tvPlateTwo = finder.castView(finder.<View>findRequiredView(source, R.id.tv_plate_two, "field 'tvPlateTwo'"), R.id.tv_plate_two, "field 'tvPlateTwo'");
        target.tvParkName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_park_name, "field 'tvParkName'"), R.id.tv_park_name, "field 'tvParkName'");
        target.tvCardTypeName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_card_type_name, "field 'tvCardTypeName'"), R.id.tv_card_type_name, "field 'tvCardTypeName'");
        target.tvChannelNames = finder.castView(finder.<View>findRequiredView(source, R.id.tv_channel_names, "field 'tvChannelNames'"), R.id.tv_channel_names, "field 'tvChannelNames'");
        target.tvStartDate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'"), R.id.tv_start_date, "field 'tvStartDate'");
        target.tvEndDate = finder.castView(finder.<View>findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'"), R.id.tv_end_date, "field 'tvEndDate'");
        target.tvUserName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserPhone = finder.castView(finder.<View>findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'"), R.id.tv_user_phone, "field 'tvUserPhone'");
        target.tvRoomNo = finder.castView(finder.<View>findRequiredView(source, R.id.tv_room_no, "field 'tvRoomNo'"), R.id.tv_room_no, "field 'tvRoomNo'");
    }

    @Override
    public void unbind(final T target) {
        // Clearing every field lets the activity drop its view references after unbind; any use of
        // these fields after that sees null.
        target.tvPlate = null;
        target.tvPlateTwo = null;
        target.tvParkName = null;
        target.tvCardTypeName = null;
        target.tvChannelNames = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvRoomNo = null;
    }
}
