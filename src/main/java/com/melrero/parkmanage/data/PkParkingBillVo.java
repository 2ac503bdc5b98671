/*
 * Holds one parking bill as flat public fields: a bill number, a plate, a park id and name, entry
 * times, a parked time, and several integer amounts for totals, discounts, payments and
 * prepayments. Several values come in pairs of a raw field and a matching String field, such as
 * inTime with inTimeString and parkedTime with parkedTimeString, and no method here converts one
 * to the other. Unlike the other classes in this package, it extends no base class and implements
 * no interface, so it is not Serializable.
 */
package com.melrero.parkmanage.data;

public class PkParkingBillVo {

    public String billNo;
    /**
     * enterTime is a String while inTime is a long; each has its own String form alongside it, and
     * the class never checks that they agree.
     */
    public String enterTime;
    public String enterTimeString;
    /**
     * inTime defaults to 0 when unset, so this class alone cannot tell a 0 value apart from a
     * missing one.
     */
    public long inTime;
    public String inTimeString;
    public int parkId;
    public String parkName;
    public int parkedTime;
    /**
     * parkedTimeString is only stored; setting parkedTime does not refresh it, so callers must set
     * both to keep them matched.
     */
    public String parkedTimeString;
    public String plate;
    public String remark;
    /**
     * shouldPayAmount is stored, not derived from totalAmount, totalDiscountAmount or any paid
     * amount.
     */
    public int shouldPayAmount;
    public int todayPaidAmount;
    public int totalAmount;
    public int totalDiscountAmount;
    /**
     * totalDiscountTime is an int kept separately from its String form in totalDiscountTimeString.
     */
    public int totalDiscountTime;
    public String totalDiscountTimeString;
    public int totalPaidInAmount;
    /**
     * Last of the amount fields; like the others it is an int with no range check.
     */
    public int totalPrepayAmount;

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
    }

    public String getEnterTimeString() {
        return enterTimeString;
    }

    public void setEnterTimeString(String enterTimeString) {
        this.enterTimeString = enterTimeString;
    }

    public long getInTime() {
        return inTime;
    }

    public void setInTime(long inTime) {
        this.inTime = inTime;
    }

    public String getInTimeString() {
        return inTimeString;
    }

    public void setInTimeString(String inTimeString) {
        this.inTimeString = inTimeString;
    }

    public int getParkId() {
        return parkId;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public int getParkedTime() {
        return parkedTime;
    }

    public void setParkedTime(int parkedTime) {
        this.parkedTime = parkedTime;
    }

    public String getParkedTimeString() {
        return parkedTimeString;
    }

    public void setParkedTimeString(String parkedTimeString) {
        this.parkedTimeString = parkedTimeString;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getShouldPayAmount() {
        return shouldPayAmount;
    }

    public void setShouldPayAmount(int shouldPayAmount) {
        this.shouldPayAmount = shouldPayAmount;
    }

    public int getTodayPaidAmount() {
        return todayPaidAmount;
    }

    public void setTodayPaidAmount(int todayPaidAmount) {
        this.todayPaidAmount = todayPaidAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(int totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public int getTotalDiscountTime() {
        return totalDiscountTime;
    }

    public void setTotalDiscountTime(int totalDiscountTime) {
        this.totalDiscountTime = totalDiscountTime;
    }

    public String getTotalDiscountTimeString() {
        return totalDiscountTimeString;
    }

    public void setTotalDiscountTimeString(String totalDiscountTimeString) {
        this.totalDiscountTimeString = totalDiscountTimeString;
    }

    public int getTotalPaidInAmount() {
        return totalPaidInAmount;
    }

    public void setTotalPaidInAmount(int totalPaidInAmount) {
        this.totalPaidInAmount = totalPaidInAmount;
    }

    public int getTotalPrepayAmount() {
        return totalPrepayAmount;
    }

    public void setTotalPrepayAmount(int totalPrepayAmount) {
        this.totalPrepayAmount = totalPrepayAmount;
    }
}
