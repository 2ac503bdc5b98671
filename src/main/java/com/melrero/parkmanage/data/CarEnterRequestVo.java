/*
 * Serializable value object for a car-entry request. It carries the plate parts, channel, car
 * type, park identifier and entry time in public fields. Plain accessors with no validation expose
 * them, so writing a field and calling its setter have the same effect.
 */
package com.melrero.parkmanage.data;

import java.io.Serializable;

public class CarEnterRequestVo implements Serializable {

    public String plateType;
    /**
     * Entry time is a String here, so any formatting of a numeric time must happen before it is
     * set; Car keeps its entry time as a long.
     */
    public String inTime;
    public int channelId;
    public String channelName;
    /**
     * Car type is carried both as a name and as the numeric carTypeId below, and the class does
     * not check that the two agree.
     */
    public String carType;
    public int carTypeId;
    public int parkId;
    public String plateOne;
    public String plateTwo;

    public String getPlateType() {
        return plateType;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public int getParkId() {
        return parkId;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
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

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
