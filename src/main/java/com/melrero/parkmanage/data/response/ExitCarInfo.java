/*
 * Holds a car type name and id, a charge rule id and name, and two plate strings. Each is a public
 * field with a direct getter and setter and no checks, and RequestExitRes reaches it through its
 * carInfo field.
 */
package com.melrero.parkmanage.data.response;

import com.melrero.parkmanage.data.BaseBean;

public class ExitCarInfo extends BaseBean {

    /**
     * carType and carTypeId are set separately, so nothing keeps the name matching the id.
     */
    public String carType;
    public int carTypeId;
    public int chargeId;
    public String chargeName;
    public String plateOne;
    public String plateTwo;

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

    public String getPlateOne() {
        return plateOne;
    }

    public String getPlateTwo() {
        return plateTwo;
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

    public void setPlateOne(String plateOne) {
        this.plateOne = plateOne;
    }

    public void setPlateTwo(String plateTwo) {
        this.plateTwo = plateTwo;
    }
}
