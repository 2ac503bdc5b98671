/*
 * Gson-mapped subscription entry with an id, a car type id and a subscription status; missing ints
 * read as 0.
 */
package com.melrero.parkmanage.data;

/**
 * 订阅记录
 */
public class SubscribeNotifyBean extends BaseBean {

    public int id;
    public int carTypeId;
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

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }
}
