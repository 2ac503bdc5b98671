/*
 * Stand-in for the popup plate keyboard (com.plate.keyboard): KeyboardListener hears the plate
 * typed into the attached InputView (see KeyboardController).
 */
package com.plate.keyboard;

public interface KeyboardListener {

    /** Every change; finished is true once the plate is full. */
    void onInputChanged(String number, boolean finished);

    /** The plate is full; completed is always true here, as the keyboard finishes on length. */
    void onInputFinished(String number, boolean completed);
}
