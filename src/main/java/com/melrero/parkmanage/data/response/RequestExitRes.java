/*
 * Nests data two levels deep: carInfo holds an ExitCarInfo, and maybeData holds an ExitMaybeData
 * whose bill holds an ExitBill. Alongside these sit pass mode, isOpen, display, voice and remark
 * fields. Getters and setters read and write fields directly, and any nested part left unset stays
 * null, so code walking down to the bill must check each level for null.
 */
package com.melrero.parkmanage.data.response;

import com.melrero.parkmanage.data.BaseBean;

public class RequestExitRes extends BaseBean {

    public ExitCarInfo carInfo;
    /**
     * Its type is ExitMaybeData, not the MaybeData used by PassMode and RequestEnterRep, so
     * objects of the two types cannot be swapped.
     */
    public ExitMaybeData maybeData;
    public String remark;
    public String displayContent;
    public String voiceContent;
    public int allowPassMode;
    public int isOpen;


    public int getAllowPassMode() {
        return allowPassMode;
    }

    public ExitCarInfo getCarInfo() {
        return carInfo;
    }

    public String getDisplayContent() {
        return displayContent;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public ExitMaybeData getMaybeData() {
        return maybeData;
    }

    public String getRemark() {
        return remark;
    }

    public String getVoiceContent() {
        return voiceContent;
    }

    public void setAllowPassMode(int allowPassMode) {
        this.allowPassMode = allowPassMode;
    }

    public void setCarInfo(ExitCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public void setDisplayContent(String displayContent) {
        this.displayContent = displayContent;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setMaybeData(ExitMaybeData maybeData) {
        this.maybeData = maybeData;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVoiceContent(String voiceContent) {
        this.voiceContent = voiceContent;
    }
}
