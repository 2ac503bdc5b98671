/*
 * Serializable value object describing a car entry in more detail than CarEnterVo's request
 * counterpart. It adds the entry method, photo, handling user and charge details to the plate,
 * channel, park and car-type fields. Every field is public, and its accessor only reads or writes
 * it, with no checks or conversions.
 */
package com.melrero.parkmanage.data;

import java.io.Serializable;

public class CarEnterVo implements Serializable {

    /**
     * An int code whose values this class does not define; it stays 0 when no value is set.
     */
    public int inWay;
    /**
     * Holds the photo as a String; nothing here loads or validates it.
     */
    public String photo;
    public String channelName;
    public String inHandleUser;
    /**
     * The charge is carried both as chargeId and as chargeName below; neither setter updates or
     * checks the other.
     */
    public int chargeId;
    public String plateType;
    /**
     * Entry time is a String, as in CarEnterRequestVo, while Car and EntranceOrExitResponse hold
     * it as a long.
     */
    public String inTime;
    public int parkId;
    public int channelId;
    public String carType;
    public int carTypeId;
    /**
     * The two plate parts are stored separately with no combined plate field.
     */
    public String plateOne;
    public String plateTwo;
    public String chargeName;

    public int getInWay() {
        return inWay;
    }

    public void setInWay(int inWay) {
        this.inWay = inWay;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getInHandleUser() {
        return inHandleUser;
    }

    public void setInHandleUser(String inHandleUser) {
        this.inHandleUser = inHandleUser;
    }

    public int getChargeId() {
        return chargeId;
    }

    public void setChargeId(int chargeId) {
        this.chargeId = chargeId;
    }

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

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }
}
