/*
 * Holds a plate reading as plain values: car type name and id, a device factory code, an event
 * time, two plate strings, a plate type and a platform source number. Every field is public and
 * has a getter and setter that pass the value through unchanged.
 */
package com.melrero.parkmanage.data.response;

import java.io.Serializable;

public class RequestBeanVoRes implements Serializable {

    public String carType;
    public int carTypeId;
    public String deviceFactoryCode;
    /**
     * eventTime is an int, unlike the long time fields elsewhere in this package. A value wider
     * than 32 bits cannot be stored here without a narrowing cast that drops the high bits.
     */
    public int eventTime;
    public String plateOne;
    public String plateTwo;
    public String plateType;
    public int platformSource;

    public String getCarType() {
        return carType;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public String getDeviceFactoryCode() {
        return deviceFactoryCode;
    }

    public int getEventTime() {
        return eventTime;
    }

    public String getPlateOne() {
        return plateOne;
    }

    public String getPlateTwo() {
        return plateTwo;
    }

    public String getPlateType() {
        return plateType;
    }

    public int getPlatformSource() {
        return platformSource;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setDeviceFactoryCode(String deviceFactoryCode) {
        this.deviceFactoryCode = deviceFactoryCode;
    }

    public void setEventTime(int eventTime) {
        this.eventTime = eventTime;
    }

    public void setPlateOne(String plateOne) {
        this.plateOne = plateOne;
    }

    public void setPlateTwo(String plateTwo) {
        this.plateTwo = plateTwo;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public void setPlatformSource(int platformSource) {
        this.platformSource = platformSource;
    }
}
