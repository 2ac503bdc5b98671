/*
 * Groups car type, channel, charge rule, entry handler, entry time, entry way, park, parking car
 * id, photo and plate values with a PkParkingBillVo bill. Fields are public, and each has a direct
 * getter and setter. No method checks or derives values. PassMode and RequestEnterRep both hold
 * one in their maybeData field, and their setters keep the reference given, so one instance set
 * into both is shared.
 */
package com.melrero.parkmanage.data.response;

import com.melrero.parkmanage.data.PkParkingBillVo;

import java.io.Serializable;

public class MaybeData implements Serializable {

    /**
     * The bill is held by reference: setBill does not copy it and getBill returns that same
     * object, so edits made through any holder are seen by all.
     */
    public PkParkingBillVo bill;

    public String carType;
    public int carTypeId;
    public int channelId;
    public String channelName;
    public int chargeId;
    public String chargeName;
    /**
     * inHandleUser is an int here and inWay is a String, while ConfirmOutResponse types
     * inHandleUser as String and inWay as int. Values moved between the two classes need
     * converting.
     */
    public int inHandleUser;
    public long inTime;
    public String inWay;
    public int parkId;
    /**
     * parkingCarId is a String, the same type as the field of that name in ExitMaybeData.
     */
    public String parkingCarId;
    public String photo;
    public String plateOne;
    public String plateTwo;
    public String plateType;

    public PkParkingBillVo getBill() {
        return bill;
    }

    public String getCarType() {
        return carType;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getChargeId() {
        return chargeId;
    }

    public String getChargeName() {
        return chargeName;
    }

    public int getInHandleUser() {
        return inHandleUser;
    }

    public long getInTime() {
        return inTime;
    }

    public String getInWay() {
        return inWay;
    }

    public int getParkId() {
        return parkId;
    }

    public String getParkingCarId() {
        return parkingCarId;
    }

    public String getPhoto() {
        return photo;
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

    public void setBill(PkParkingBillVo bill) {
        this.bill = bill;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChargeId(int chargeId) {
        this.chargeId = chargeId;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setInHandleUser(int inHandleUser) {
        this.inHandleUser = inHandleUser;
    }

    public void setInTime(long inTime) {
        this.inTime = inTime;
    }

    public void setInWay(String inWay) {
        this.inWay = inWay;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setParkingCarId(String parkingCarId) {
        this.parkingCarId = parkingCarId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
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

    // Despite its name, this stores the entry time like setInTime
    public void getInTime(long inTime) {
        this.inTime = inTime;
    }
}
