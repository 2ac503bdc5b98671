/*
 * Serializable value object describing a car exit. It holds the exit method, photo, memo, handling
 * user, park, company and channel identifiers, parking duration, exit time and plate parts. Every
 * field is public and each accessor passes its value straight through.
 */
package com.melrero.parkmanage.data;

import java.io.Serializable;

public class CarExitVo implements Serializable {

    /**
     * The exit-side counterpart of CarEnterVo's inWay: an int code with no values defined here,
     * and 0 when unset.
     */
    public int outWay;
    public String photo;
    /**
     * Free-text memo; it may be null because no default is assigned.
     */
    public String memo;
    public String channelName;
    public String outHandleUser;
    public int parkId;
    /**
     * Parking duration is an int whose unit is not set by this class.
     */
    public int parkTime;
    public int channelId;
    public int companyId;
    /**
     * Exit time is a String, matching CarExitRequestVo's outTime.
     */
    public String outTime;
    public String plateOne;
    public String plateTwo;
    /**
     * An int identifier of the parked-car record; nothing in this class links it to Car.id.
     */
    public int parkingCarId;

    public int getOutWay() {
        return outWay;
    }

    public void setOutWay(int outWay) {
        this.outWay = outWay;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getOutHandleUser() {
        return outHandleUser;
    }

    public void setOutHandleUser(String outHandleUser) {
        this.outHandleUser = outHandleUser;
    }

    public int getParkId() {
        return parkId;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public int getParkTime() {
        return parkTime;
    }

    public void setParkTime(int parkTime) {
        this.parkTime = parkTime;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getPlateOne() {
        return plateOne;
    }

    public void setPlateOne(String plateOne) {
        this.plateOne = plateOne;
    }

    public String getPlateTwo() {
        return plateTwo;
    }

    public void setPlateTwo(String plateTwo) {
        this.plateTwo = plateTwo;
    }

    public int getParkingCarId() {
        return parkingCarId;
    }

    public void setParkingCarId(int parkingCarId) {
        this.parkingCarId = parkingCarId;
    }
}
