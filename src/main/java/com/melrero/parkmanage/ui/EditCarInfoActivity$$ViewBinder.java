/*
 * Connects an EditCarInfoActivity to its layout. bind looks up each view by its numeric id in
 * source through the Finder, casts it, and stores the three type labels and the plate input in the
 * target's public fields. The three type labels and the save button get debouncing click listeners
 * that all forward the clicked view to target.onViewClicked, which tells them apart by id. unbind
 * clears the four stored fields, so the activity must not read them after that.
 */
package com.melrero.parkmanage.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.parkingwang.keyboard.view.InputView;

/**
 * === EditCarInfoActivity$$ViewBinder ===
 * 这是编辑车辆信息（EditCarInfoActivity）的视图与数据绑定类
 */

public class EditCarInfoActivity$$ViewBinder<T extends EditCarInfoActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails the bind when source has no view with that id; the quoted
     * text names the field or method for that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, 2131296750, "field \'tvCarType\' and method \'onViewClicked\'");
        target.tvCarType = (TextView)finder.castView(view, 2131296750, "field \'tvCarType\'");
        // The listener goes on the same view the field now holds, and DebouncingOnClickListener
        // drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source, 2131296829, "field \'tvPlateType\' and method \'onViewClicked\'");
        target.tvPlateType = (TextView)finder.castView(view, 2131296829, "field \'tvPlateType\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source, 2131296756, "field \'tvChargeType\' and method \'onViewClicked\'");
        target.tvChargeType = (TextView)finder.castView(view, 2131296756, "field \'tvChargeType\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        LinearLayout linearLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131296513, "field \'llTop\'"), 2131296513, "field \'llTop\'");
        RelativeLayout relativeLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131296517, "field \'mainRlContainer\'"), 2131296517, "field \'mainRlContainer\'");
        // The save click reaches onViewClicked, which reads inputView's number, so inputView must
        // also be assigned below.
        view = (View)finder.findRequiredView(source, 2131296351, "field \'btnSave\' and method \'onViewClicked\'");
        Button button = (Button)finder.castView(view, 2131296351, "field \'btnSave\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // inputView gets no click listener here; the activity's initData attaches the plate
        // keyboard to it instead.
        view = (View)finder.findRequiredView(source, 2131296448, "field \'inputView\'");
        target.inputView = (InputView)finder.castView(view, 2131296448, "field \'inputView\'");
    }

    /**
     * Only the fields that bind assigned are cleared; the click listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        target.tvCarType = null;
        target.tvPlateType = null;
        target.tvChargeType = null;
        target.inputView = null;
    }
}
