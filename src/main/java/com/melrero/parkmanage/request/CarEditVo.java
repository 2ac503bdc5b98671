/*
 * Holds the values for editing a car record: car type and its id, charge id and name, record id,
 * park id, plate, plate type and user id. Every field is public and also has a plain getter and
 * setter, so it can be read or written either way. Nothing is checked or derived.
 */
package com.melrero.parkmanage.request;

import com.melrero.parkmanage.data.BaseBean;

/**
 * 车辆编辑Vo
 */
public class CarEditVo extends BaseBean {

    public String carType;
    public int carTypeId;
    public int chargeId;
    public String chargeName;
    /**
     * Int fields start at 0 and string fields at null until set, so an unset id or parkId reads as
     * 0 rather than as missing.
     */
    public int id;
    public int parkId;
    public String plateOne;
    public String plateType;
    public int userId;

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

    public int getId() {
        return id;
    }

    public int getParkId() {
        return parkId;
    }

    public String getPlateOne() {
        return plateOne;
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

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public void setChargeId(int chargeId) {
        this.chargeId = chargeId;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setPlateOne(String plateOne) {
        this.plateOne = plateOne;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
