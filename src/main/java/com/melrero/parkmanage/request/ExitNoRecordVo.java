/*
 * Holds exit data that, unlike ExitVo, carries no record id, so the car is described in full:
 * plate, plate type, car type, charge type, exit channel id and name, a photo and the user id.
 * Each field has a plain getter and setter.
 */
package com.melrero.parkmanage.request;

import com.melrero.parkmanage.data.BaseBean;

/**
 * 离场无记录要提交的VO
 */
public class ExitNoRecordVo extends BaseBean {
    public String carType;
    /**
     * The channel fields carry no enter or exit prefix here.
     */
    public int channelId;
    public String channelName;
    /**
     * chargeType is a String, while EnterVo and CarEditVo carry a numeric chargeId and a
     * chargeName.
     */
    public String chargeType;
    public String photo;
    public String plate;
    public String plateType;
    public int userId;

    public String getCarType() {
        return carType;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChargeType() {
        return chargeType;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPlate() {
        return plate;
    }

    public String getPlateType() {
        return plateType;
    }

    public int getUserId() {
        return userId;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
