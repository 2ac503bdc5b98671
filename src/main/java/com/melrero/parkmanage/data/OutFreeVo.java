/*
 * Holds the ids, text and amounts tied to one parked car at one channel: park, channel and
 * parking-car ids, a channel name, a cause, remarks, a photo string and three integer amounts. It
 * implements Serializable directly rather than extending BaseBean. Every field is a String or an
 * int, which Java serializes without extra handling.
 */
package com.melrero.parkmanage.data;

import java.io.Serializable;

public class OutFreeVo implements Serializable {

    public String cause;
    public int channelId;
    public String channelName;
    /**
     * freeMoney, shouldPayAmount and totalDiscountAmount are set independently; nothing here
     * derives one from another or checks how they relate.
     */
    public int freeMoney;
    public int parkId;
    public int parkingCarId;
    /**
     * photo is kept as a plain String; this class applies no encoding or format to it.
     */
    public String photo;
    public String remarks;
    public int shouldPayAmount;
    public int totalDiscountAmount;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(int freeMoney) {
        this.freeMoney = freeMoney;
    }

    public int getParkId() {
        return parkId;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public int getParkingCarId() {
        return parkingCarId;
    }

    public void setParkingCarId(int parkingCarId) {
        this.parkingCarId = parkingCarId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getShouldPayAmount() {
        return shouldPayAmount;
    }

    public void setShouldPayAmount(int shouldPayAmount) {
        this.shouldPayAmount = shouldPayAmount;
    }

    public int getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(int totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }
}
