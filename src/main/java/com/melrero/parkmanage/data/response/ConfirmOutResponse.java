/*
 * Carries a flat set of values for one record: ids and names for company, park, charge rule and
 * car type, in/out pairs for channel, handler, photo, time, way and source, plus plates, amounts
 * and durations. Every field is public, and each has a plain getter and setter that read or write
 * it directly, so code may use either route and both touch the same storage. No method checks,
 * converts or links values. The object only carries what a caller or deserializer puts in, and
 * Java serialization writes every field by default.
 */
package com.melrero.parkmanage.data.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is computed from the class shape. Adding,
 * removing or retyping a field changes it, and copies serialized before the change will no longer
 * read back.
 */
public class ConfirmOutResponse implements Serializable {

    /**
     * Unset String fields stay null and unset numeric fields stay 0, so a reader cannot tell a
     * real zero id or amount from one that was never filled in.
     */
    public String carType;
    public int carTypeId;
    public int chargeId;
    public String chargeName;
    public int companyId;
    public String companyName;
    /**
     * The three time stamps are long while parkTime and totalDiscountTime are int, so a value too
     * big for an int must not be routed into those two fields.
     */
    public long createTime;
    /**
     * The amounts are whole ints. Nothing here ties payAmount to totalAmount minus discountAmount,
     * so any such relation must be kept by whoever fills the object.
     */
    public int discountAmount;
    public int id;
    /**
     * The in* and out* fields are set one by one, so an object may hold entry values while the
     * matching out* fields are still null or 0.
     */
    public int inChannelId;
    public String inChannelName;
    public String inHandleUser;
    public String inPhoto;
    public long inTime;
    public int inWay;
    /**
     * insource and outsource keep a lowercase s, and their accessors follow that spelling
     * (getInsource, getOutsource), so the bean property names are insource and outsource.
     */
    public String insource;
    public String memo;
    public int outChannelId;
    public String outChannelName;
    public String outHandleUser;
    public String outPhoto;
    public long outTime;
    public int outWay;
    public String outsource;
    public int parkId;
    public String parkName;
    public int parkTime;
    public int payAmount;
    public String plateOne;
    public String plateTwo;
    public String plateType;
    public long serialNo;
    public int totalAmount;
    public int totalDiscountTime;
    /**
     * totalDiscountTimeString is stored apart from totalDiscountTime. Setting one never updates
     * the other, so both must be set together to stay in agreement.
     */
    public String totalDiscountTimeString;

    /**
     * Getters return fields as they are, with no defaulting, so a field never set comes back as
     * null or 0.
     */
    public String getCarType() {
        return carType;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public int getChargeId() {
        return chargeId;
    }

    public String getChargeName() {
        return chargeName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public int getId() {
        return id;
    }

    public int getInChannelId() {
        return inChannelId;
    }

    public String getInChannelName() {
        return inChannelName;
    }

    public String getInHandleUser() {
        return inHandleUser;
    }

    public String getInPhoto() {
        return inPhoto;
    }

    public long getInTime() {
        return inTime;
    }

    public int getInWay() {
        return inWay;
    }

    public String getInsource() {
        return insource;
    }

    public String getMemo() {
        return memo;
    }

    public int getOutChannelId() {
        return outChannelId;
    }

    public String getOutChannelName() {
        return outChannelName;
    }

    public String getOutHandleUser() {
        return outHandleUser;
    }

    public String getOutPhoto() {
        return outPhoto;
    }

    public long getOutTime() {
        return outTime;
    }

    public int getOutWay() {
        return outWay;
    }

    public String getOutsource() {
        return outsource;
    }

    public int getParkId() {
        return parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public int getParkTime() {
        return parkTime;
    }

    public int getPayAmount() {
        return payAmount;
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

    public long getSerialNo() {
        return serialNo;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTotalDiscountTime() {
        return totalDiscountTime;
    }

    public String getTotalDiscountTimeString() {
        return totalDiscountTimeString;
    }

    /**
     * Setters assign without validation, trimming or null checks. A null or empty string and any
     * int, including a negative one, is stored as given.
     */
    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setChargeId(int chargeId) {
        this.chargeId = chargeId;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInChannelId(int inChannelId) {
        this.inChannelId = inChannelId;
    }

    public void setInChannelName(String inChannelName) {
        this.inChannelName = inChannelName;
    }

    public void setInHandleUser(String inHandleUser) {
        this.inHandleUser = inHandleUser;
    }

    public void setInPhoto(String inPhoto) {
        this.inPhoto = inPhoto;
    }

    public void setInTime(long inTime) {
        this.inTime = inTime;
    }

    public void setInWay(int inWay) {
        this.inWay = inWay;
    }

    public void setInsource(String insource) {
        this.insource = insource;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setOutChannelId(int outChannelId) {
        this.outChannelId = outChannelId;
    }

    public void setOutChannelName(String outChannelName) {
        this.outChannelName = outChannelName;
    }

    public void setOutHandleUser(String outHandleUser) {
        this.outHandleUser = outHandleUser;
    }

    public void setOutPhoto(String outPhoto) {
        this.outPhoto = outPhoto;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }

    public void setOutWay(int outWay) {
        this.outWay = outWay;
    }

    public void setOutsource(String outsource) {
        this.outsource = outsource;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setParkTime(int parkTime) {
        this.parkTime = parkTime;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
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

    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalDiscountTime(int totalDiscountTime) {
        this.totalDiscountTime = totalDiscountTime;
    }

    /**
     * Like the other setters, this leaves totalDiscountTime untouched.
     */
    public void setTotalDiscountTimeString(String totalDiscountTimeString) {
        this.totalDiscountTimeString = totalDiscountTimeString;
    }
}
