package com.melrero.parkmanage.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A LinearLayout that acts as a RadioGroup for RadioButtons at any depth, so each button can sit
 * in its own container (icon, badge). Checking one button, by touch or by setChecked(true),
 * unchecks the others and reports the checked id.
 */
public class MyRadioGroup extends LinearLayout {

    public int checkedId = View.NO_ID;
    public OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Set while the other buttons are being unchecked, so their callbacks do not report.
     */
    public boolean protectFromCheckedChange;
    public final CompoundButton.OnCheckedChangeListener childListener = this::onChildCheckedChanged;

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * Inflation adds each direct child with its own children already in place, so the whole added
     * subtree is searched for buttons here.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        watchRadioButtons(child);
    }

    public void watchRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) {
                onChildCheckedChanged(button, true);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchRadioButtons(group.getChildAt(i));
            }
        }
    }

    public void onChildCheckedChanged(CompoundButton button, boolean isChecked) {
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        protectFromCheckedChange = true;
        uncheckOthers(this, button);
        protectFromCheckedChange = false;
        checkedId = button.getId();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    public void uncheckOthers(ViewGroup group, CompoundButton checked) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (child != checked) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checked);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
