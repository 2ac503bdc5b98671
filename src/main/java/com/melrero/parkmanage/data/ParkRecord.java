/*
 * Describes one parking stay as flat fields: entry and exit channel names, photos and times, plate
 * strings and types, a charge name, integer fee values and parkTime. All times here are Strings,
 * unlike FixedCarRecord, which stores long values, so any parsing or formatting happens outside
 * this class. ParkRecordResult groups these records into pages.
 */
package com.melrero.parkmanage.data;

/**
 * 停车记录
 */
public class ParkRecord extends BaseBean {

    public String carType;
    /**
     * chargeFee, discountFee and shouldFee are independent ints; the class does not compute any of
     * them from the others.
     */
    public int chargeFee;
    public String chargeName;
    public int discountFee;
    public String inChannelName;
    /**
     * inPhoto and outPhoto are plain Strings with no format enforced here.
     */
    public String inPhoto;
    public String inTime;
    public String outChannelName;
    public String outPhoto;
    /**
     * outTime is a String like inTime and stays null until set, so code reading it must handle
     * null.
     */
    public String outTime;
    public String parkName;
    /**
     * parkTime is an int, not a String, so it cannot hold formatted text the way inTime and
     * outTime can.
     */
    public int parkTime;
    /**
     * plateOne and plateTwo are stored separately and both start as null.
     */
    public String plateOne;
    public String plateTwo;
    public String plateType;
    public int shouldFee;

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getChargeFee() {
        return chargeFee;
    }

    public void setChargeFee(int chargeFee) {
        this.chargeFee = chargeFee;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public int getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(int discountFee) {
        this.discountFee = discountFee;
    }

    public String getInChannelName() {
        return inChannelName;
    }

    public void setInChannelName(String inChannelName) {
        this.inChannelName = inChannelName;
    }

    public String getInPhoto() {
        return inPhoto;
    }

    public void setInPhoto(String inPhoto) {
        this.inPhoto = inPhoto;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutChannelName() {
        return outChannelName;
    }

    public void setOutChannelName(String outChannelName) {
        this.outChannelName = outChannelName;
    }

    public String getOutPhoto() {
        return outPhoto;
    }

    public void setOutPhoto(String outPhoto) {
        this.outPhoto = outPhoto;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public int getParkTime() {
        return parkTime;
    }

    public void setParkTime(int parkTime) {
        this.parkTime = parkTime;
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

    public String getPlateType() {
        return plateType;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public int getShouldFee() {
        return shouldFee;
    }

    public void setShouldFee(int shouldFee) {
        this.shouldFee = shouldFee;
    }
}
