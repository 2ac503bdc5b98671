/*
 * Stand-in for the parkingwang vehicle-plate keyboard: InputView, the plate field that layouts
 * name. It shows the plate typed so far. Typing goes through setText (what a key press on the
 * popup keyboard does; tests call it too), and the keyboard attached to the view
 * (com.plate.keyboard.KeyboardHelper) hears every change.
 */
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class InputView extends TextView {

    public InputView(Context context) {
        super(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The plate typed so far, "" when empty. */
    public String getNumber() {
        return getText().toString();
    }
}
