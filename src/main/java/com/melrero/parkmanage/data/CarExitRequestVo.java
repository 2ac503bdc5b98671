/*
 * Serializable value object for a car-exit request. It carries the car type, park, channel, exit
 * time and plate parts in public fields with plain accessors.
 */
package com.melrero.parkmanage.data;

import java.io.Serializable;

public class CarExitRequestVo implements Serializable {

    public String carType;
    /**
     * Car type appears both as the carType name and as this numeric id, and nothing keeps them
     * consistent.
     */
    public int carTypeId;
    public int parkId;
    public int channelId;
    /**
     * Exit time is a String, so callers format it before setting it.
     */
    public String outTime;
    public String plateOne;
    public String plateTwo;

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

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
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
}
