/*
 * Stand-in for the popup plate keyboard (com.plate.keyboard): KeyboardHelper attaches the
 * keyboard to an InputView. Tapping the view opens the keyboard (the view is activated while it
 * is open), hide closes it; getController gives the plate and its listeners.
 */
package com.plate.keyboard;

import android.app.Activity;
import android.content.Context;

import com.parkingwang.keyboard.view.InputView;

public class KeyboardHelper {

    private final KeyboardController controller = new KeyboardController();
    private InputView inputView;

    public KeyboardHelper(Context context) {
    }

    public void attach(InputView inputView, Activity activity) {
        this.inputView = inputView;
        controller.attach(inputView);
        inputView.setOnClickListener(v -> inputView.setActivated(true));
    }

    public KeyboardController getController() {
        return controller;
    }

    public void hide(Activity activity) {
        inputView.setActivated(false);
    }
}
