/*
 * JSON body for subscribeNotify. It names the staff member and the car type to subscribe to, plus
 * a status and an id.
 */
package com.melrero.parkmanage.data;

/**
 * 订阅请求
 */
public class PkWatcherSubscribeNotify extends BaseBean {

    /**
     * Gson writes int fields even when unset, so an id that was never set goes out as 0.
     */
    public int id;
    public int carTypeId;
    public int staffId;
    public String staffName;
    public int subscribeStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }
}
