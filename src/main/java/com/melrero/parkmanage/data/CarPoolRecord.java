/*
 * Serializable record that BaseBean-based paging returns inside CarPoolRecordResult. It holds lot
 * count, rule, validity window, price, park names and ids, plate, contact and user details in
 * public fields. Each field has a plain getter and setter.
 */
package com.melrero.parkmanage.data;

public class CarPoolRecord extends BaseBean {

    /**
     * Count of lots as an int, with no range enforced here.
     */
    public int lots;
    public int rule;
    /**
     * Start and end of the record's period are longs, and this class checks neither their order
     * nor their unit.
     */
    public long startTime;
    /**
     * Park names and parkIds are each a single String; any list they hold is not split or matched
     * up here.
     */
    public String parkNames;
    public String plate;
    /**
     * An int rather than a boolean, so callers compare its value instead of testing it directly.
     */
    public int isOver;
    /**
     * Price as an int with no unit or currency fixed in this class.
     */
    public int price;
    public long endTime;
    /**
     * An int mode code whose values are not defined here.
     */
    public int alterMode;
    public String mobilePhone;
    public String mutipleCarTypeName;
    /**
     * An int whose meaning and unit are not set in this class.
     */
    public int time;
    public String memo;
    public String parkIds;
    public String userName;

    public int getLots() {
        return lots;
    }

    public void setLots(int lots) {
        this.lots = lots;
    }

    public int getRule() {
        return rule;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getParkNames() {
        return parkNames;
    }

    public void setParkNames(String parkNames) {
        this.parkNames = parkNames;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getAlterMode() {
        return alterMode;
    }

    public void setAlterMode(int alterMode) {
        this.alterMode = alterMode;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMutipleCarTypeName() {
        return mutipleCarTypeName;
    }

    public void setMutipleCarTypeName(String mutipleCarTypeName) {
        this.mutipleCarTypeName = mutipleCarTypeName;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getParkIds() {
        return parkIds;
    }

    public void setParkIds(String parkIds) {
        this.parkIds = parkIds;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
