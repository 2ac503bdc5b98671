/*
 * Carries the same pass mode, isOpen value, display and voice text and MaybeData as PassMode, plus
 * msg and remark strings. Fields are public with direct getters and setters, none of which check
 * or convert values.
 */
package com.melrero.parkmanage.data.response;

import java.io.Serializable;

public class RequestEnterRep implements Serializable {
    public int allowPassMode;
    public String displayContent;
    public int isOpen;
    /**
     * The MaybeData is stored by reference, so a caller that also sets it on a PassMode shares one
     * object between both.
     */
    public MaybeData maybeData;
    public String msg;
    public String remark;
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

    public String getMsg() {
        return msg;
    }

    public Object getRemark() {
        return remark;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVoiceContent(String voiceContent) {
        this.voiceContent = voiceContent;
    }
}
