/*
 * Carries the data for a car entering: plate and plate type, car type with its id, charge id and
 * name, entry channel id and name, an entry photo string and a record id. Fields are public, and
 * the matching getters and setters only read or assign them, with no checks.
 */
package com.melrero.parkmanage.request;

import com.melrero.parkmanage.data.BaseBean;

public class EnterVo extends BaseBean {

    public String carType;
    public int carTypeId;
    public int chargeId;
    public String chargeName;
    public int enterChannelId;
    public String enterChannelName;
    /**
     * The photo travels as a String. This class does not fix its form, so the value is whatever
     * the caller puts in.
     */
    public String enterPhoto;
    /**
     * Left at 0 unless set; as an int it has no null state, so a missing id cannot be told apart
     * from zero.
     */
    public int id;
    public String plate;
    public String plateType;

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

    public int getEnterChannelId() {
        return enterChannelId;
    }

    public String getEnterChannelName() {
        return enterChannelName;
    }

    public String getEnterPhoto() {
        return enterPhoto;
    }

    public int getId() {
        return id;
    }

    public String getPlate() {
        return plate;
    }

    public String getPlateType() {
        return plateType;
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

    public void setEnterChannelId(int enterChannelId) {
        this.enterChannelId = enterChannelId;
    }

    public void setEnterChannelName(String enterChannelName) {
        this.enterChannelName = enterChannelName;
    }

    public void setEnterPhoto(String enterPhoto) {
        this.enterPhoto = enterPhoto;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }
}
