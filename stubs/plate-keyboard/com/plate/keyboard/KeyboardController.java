/*
 * Stand-in for the popup plate keyboard (com.plate.keyboard): the controller behind
 * KeyboardHelper.getController. It sets the default plate without telling the listeners, and
 * tells them of every plate typed into the attached InputView: onInputChanged each time, and
 * onInputFinished as well once the plate is full (7 characters with the plate type locked to an
 * ordinary plate, 8 for a new-energy plate when setDefaultPlate left the type unlocked).
 */
package com.plate.keyboard;

import android.text.Editable;
import android.text.TextWatcher;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardController {

    private final List<KeyboardListener> listeners = new ArrayList<>();
    private InputView inputView;
    private int fullLength = 7;
    private boolean settingDefault;

    void attach(InputView view) {
        inputView = view;
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!settingDefault) {
                    typed(s.toString());
                }
            }
        });
    }

    /** Shows plate as typed so far; lockType keeps the plate an ordinary 7-character one. */
    public void setDefaultPlate(String plate, boolean lockType) {
        fullLength = lockType ? 7 : 8;
        settingDefault = true;
        inputView.setText(plate);
        settingDefault = false;
    }

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    private void typed(String number) {
        boolean full = number.length() >= fullLength;
        for (KeyboardListener listener : new ArrayList<>(listeners)) {
            listener.onInputChanged(number, full);
            if (full) {
                listener.onInputFinished(number, true);
            }
        }
    }
}
