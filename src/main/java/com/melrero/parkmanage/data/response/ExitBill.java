/*
 * Carries the figures of one bill: a bill number, park and charge rule, entry time both as a long
 * and as text, parked and fee durations, and a group of int amounts covering what is due, prepaid,
 * paid and discounted. Each field is public, with a getter and setter that read or write it
 * directly, and no method computes one value from another. It extends BaseBean, and ExitMaybeData
 * holds an instance through its bill field.
 */
package com.melrero.parkmanage.data.response;

import com.melrero.parkmanage.data.BaseBean;

public class ExitBill extends BaseBean {

    /**
     * A null billNo is accepted and kept, and it reads back as null.
     */
    public String billNo;
    public int chargeId;
    public String chargeName;
    public int feeDurationTime;
    public String feeTime;
    /**
     * inTime and inTimeString are separate fields, and setting the long never refreshes the text.
     * A caller that changes one must change the other or they will disagree. The same holds for
     * parkedTime with parkedTimeString and for totalDiscountTime with totalDiscountTimeString.
     */
    public long inTime;
    public String inTimeString;
    public int parkId;
    public String parkName;
    public int parkedTime;
    public String parkedTimeString;
    public String plate;
    public String remark;
    /**
     * No relation among the amounts is enforced. shouldPayAmount is not derived from totalAmount,
     * discounts, prepayments or paid amounts, so getters return whatever was set, even if the
     * numbers do not add up.
     */
    public int shouldPayAmount;
    public int todayPaidAmount;
    public int totalAmount;
    public int totalDiscountAmount;
    public int totalDiscountTime;
    public String totalDiscountTimeString;
    /**
     * An unset amount reads as 0, which looks the same as a real zero amount.
     */
    public int totalPaidInAmount;
    public int totalPrepayAmount;

    /**
     * Getters return the stored field with no formatting or fallback.
     */
    public String getBillNo() {
        return billNo;
    }

    public int getChargeId() {
        return chargeId;
    }

    public String getChargeName() {
        return chargeName;
    }

    public int getFeeDurationTime() {
        return feeDurationTime;
    }

    public String getFeeTime() {
        return feeTime;
    }

    public long getInTime() {
        return inTime;
    }

    public String getInTimeString() {
        return inTimeString;
    }

    public int getParkId() {
        return parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public int getParkedTime() {
        return parkedTime;
    }

    public String getParkedTimeString() {
        return parkedTimeString;
    }

    public String getPlate() {
        return plate;
    }

    public String getRemark() {
        return remark;
    }

    public int getShouldPayAmount() {
        return shouldPayAmount;
    }

    public int getTodayPaidAmount() {
        return todayPaidAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public int getTotalDiscountTime() {
        return totalDiscountTime;
    }

    public String getTotalDiscountTimeString() {
        return totalDiscountTimeString;
    }

    public int getTotalPaidInAmount() {
        return totalPaidInAmount;
    }

    public int getTotalPrepayAmount() {
        return totalPrepayAmount;
    }

    /**
     * Setters store their argument unchanged, accepting null strings and negative ints.
     */
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setChargeId(int chargeId) {
        this.chargeId = chargeId;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setFeeDurationTime(int feeDurationTime) {
        this.feeDurationTime = feeDurationTime;
    }

    public void setFeeTime(String feeTime) {
        this.feeTime = feeTime;
    }

    public void setInTime(long inTime) {
        this.inTime = inTime;
    }

    public void setInTimeString(String inTimeString) {
        this.inTimeString = inTimeString;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public void setParkedTime(int parkedTime) {
        this.parkedTime = parkedTime;
    }

    public void setParkedTimeString(String parkedTimeString) {
        this.parkedTimeString = parkedTimeString;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShouldPayAmount(int shouldPayAmount) {
        this.shouldPayAmount = shouldPayAmount;
    }

    public void setTodayPaidAmount(int todayPaidAmount) {
        this.todayPaidAmount = todayPaidAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalDiscountAmount(int totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public void setTotalDiscountTime(int totalDiscountTime) {
        this.totalDiscountTime = totalDiscountTime;
    }

    public void setTotalDiscountTimeString(String totalDiscountTimeString) {
        this.totalDiscountTimeString = totalDiscountTimeString;
    }

    public void setTotalPaidInAmount(int totalPaidInAmount) {
        this.totalPaidInAmount = totalPaidInAmount;
    }

    public void setTotalPrepayAmount(int totalPrepayAmount) {
        this.totalPrepayAmount = totalPrepayAmount;
    }
}
