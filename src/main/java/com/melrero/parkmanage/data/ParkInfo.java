/*
 * Holds the state of one park as plain fields: its id and name, one entry channel and one exit
 * channel each with an id and a name, and three integer counters named for present cars, remaining
 * cars and unread messages. Accessors only read and assign fields, so this class does not keep the
 * counters consistent with each other.
 */
package com.melrero.parkmanage.data;

public class ParkInfo extends BaseBean {

    /**
     * Each channel is stored as a separate id and name pair; changing an id does not update its
     * name.
     */
    public int inChannelId;
    public String inChannelName;
    public int outChannelId;
    public String outChannelName;
    public int parkId;
    public String parkName;
    /**
     * Counters default to 0 and are not range-checked, so negative values pass through unchanged.
     */
    public int presentCarNum;
    public int remainCarNum;
    public int unreadMessageNum;

    public int getInChannelId() {
        return inChannelId;
    }

    public void setInChannelId(int inChannelId) {
        this.inChannelId = inChannelId;
    }

    public String getInChannelName() {
        return inChannelName;
    }

    public void setInChannelName(String inChannelName) {
        this.inChannelName = inChannelName;
    }

    public int getOutChannelId() {
        return outChannelId;
    }

    public void setOutChannelId(int outChannelId) {
        this.outChannelId = outChannelId;
    }

    public String getOutChannelName() {
        return outChannelName;
    }

    public void setOutChannelName(String outChannelName) {
        this.outChannelName = outChannelName;
    }

    public int getParkId() {
        return parkId;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public int getPresentCarNum() {
        return presentCarNum;
    }

    public void setPresentCarNum(int presentCarNum) {
        this.presentCarNum = presentCarNum;
    }

    public int getRemainCarNum() {
        return remainCarNum;
    }

    public void setRemainCarNum(int remainCarNum) {
        this.remainCarNum = remainCarNum;
    }

    public int getUnreadMessageNum() {
        return unreadMessageNum;
    }

    public void setUnreadMessageNum(int unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
    }
}
