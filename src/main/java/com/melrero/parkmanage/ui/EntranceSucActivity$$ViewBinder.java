/*
 * Connects an EntranceSucActivity to its layout. bind looks up each view by its numeric id in
 * source, casts it, and stores the plate, plate type, car type, charge and in-time labels in the
 * target's public fields. A debouncing listener makes the finish view close the activity. unbind
 * clears the six fields that bind stored.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * === EntranceSucActivity$$ViewBinder ===
 * 这是入场成功（EntranceSucActivity）的视图与数据绑定类
 */

public class EntranceSucActivity$$ViewBinder<T extends EntranceSucActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup goes through findRequiredView, so bind fails if any of these views is missing
     * from source, including views not kept in a field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, 2131296793, "field \'tvLicense\'");
        target.tvLicense = (TextView)finder.castView(view, 2131296793, "field \'tvLicense\'");
        view = (View)finder.findRequiredView(source, 2131296750, "field \'tvCarType\'");
        target.tvCarType = (TextView)finder.castView(view, 2131296750, "field \'tvCarType\'");
        view = (View)finder.findRequiredView(source, 2131296756, "field \'tvChargeType\'");
        target.tvChargeType = (TextView)finder.castView(view, 2131296756, "field \'tvChargeType\'");
        view = (View)finder.findRequiredView(source, 2131296796, "field \'tvLicenseType\'");
        target.tvLicenseType = (TextView)finder.castView(view, 2131296796, "field \'tvLicenseType\'");
        view = (View)finder.findRequiredView(source, 2131296786, "field \'tvInTime1\'");
        target.tvInTime1 = (TextView)finder.castView(view, 2131296786, "field \'tvInTime1\'");
        view = (View)finder.findRequiredView(source, 2131296813, "field \'tvParkDuration\'");
        TextView text = (TextView)finder.castView(view, 2131296813, "field \'tvParkDuration\'");
        view = (View)finder.findRequiredView(source, 2131296785, "field \'tvInTime\'");
        target.tvInTime = (TextView)finder.castView(view, 2131296785, "field \'tvInTime\'");
        view = (View)finder.findRequiredView(source, 2131296812, "field \'tvOutTime\'");
        TextView text2 = (TextView)finder.castView(view, 2131296812, "field \'tvOutTime\'");
        LinearLayout linearLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131296504, "field \'llOutDetail\'"), 2131296504, "field \'llOutDetail\'");
        // The finish click calls target.finish() directly rather than a handler method, so the
        // activity needs no click method for it.
        view = (View)finder.findRequiredView(source, 2131296772, "field \'tvFinish\' and method \'onViewClicked\'");
        TextView tv = (TextView)finder.castView(view, 2131296772, "field \'tvFinish\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
    }

    /**
     * Clears exactly the six fields that bind assigned; the listener on the finish view stays in
     * place.
     */
    @Override
    public void unbind(T target) {
        target.tvLicense = null;
        target.tvCarType = null;
        target.tvChargeType = null;
        target.tvLicenseType = null;
        target.tvInTime1 = null;
        target.tvInTime = null;
    }
}
