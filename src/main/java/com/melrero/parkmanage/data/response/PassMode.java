/*
 * Carries an allowPassMode code, an isOpen value as an int, display and voice text, and a
 * MaybeData object, each with a direct getter and setter. Its fields match RequestEnterRep's
 * except that it has no msg or remark.
 */
package com.melrero.parkmanage.data.response;

import java.io.Serializable;

public class PassMode implements Serializable {
    /**
     * allowPassMode and isOpen are plain ints. No set of allowed values is checked here, and an
     * unset one reads as 0.
     */
    public int allowPassMode;
    public String displayContent;
    public int isOpen;
    public MaybeData maybeData;
    public String voiceContent;

    public int getAllowPassMode() {
        return allowPassMode;
    }

    public String getDisplayContent() {
        return displayContent;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public MaybeData getMaybeData() {
        return maybeData;
    }

    public String getVoiceContent() {
        return voiceContent;
    }

    public void setAllowPassMode(int allowPassMode) {
        this.allowPassMode = allowPassMode;
    }

    public void setDisplayContent(String displayContent) {
        this.displayContent = displayContent;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setMaybeData(MaybeData maybeData) {
        this.maybeData = maybeData;
    }

    public void setVoiceContent(String voiceContent) {
        this.voiceContent = voiceContent;
    }
}
