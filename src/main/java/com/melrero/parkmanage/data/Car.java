/*
 * Holds one car record in mutable public fields, each with a plain getter and setter. It is
 * Serializable through BaseBean. It is the element type of the lists in CarsResult and
 * EntranceRecordResult.
 */
package com.melrero.parkmanage.data;

public class Car extends BaseBean {

    public String plateType;
    /**
     * Entry time is held as a long, unlike the String inTime of the enter value objects; this
     * class sets no unit or epoch for it.
     */
    public long inTime;
    public int channelId;
    public String inPhoto;
    public String carType;
    public int chargeId;
    public int id;
    /**
     * The plate is held in two parts, plateOne and plateTwo, each with its own accessors; nothing
     * here joins or checks them.
     */
    public String plateOne;
    public String plateTwo;
    public String chargeName;

    public String getPlateType() {
        return plateType;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public long getInTime() {
        return inTime;
    }

    public void setInTime(long inTime) {
        this.inTime = inTime;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getInPhoto() {
        return inPhoto;
    }

    public void setInPhoto(String inPhoto) {
        this.inPhoto = inPhoto;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getChargeId() {
        return chargeId;
    }

    public void setChargeId(int chargeId) {
        this.chargeId = chargeId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
