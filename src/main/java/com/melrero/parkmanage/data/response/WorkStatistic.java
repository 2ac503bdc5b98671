/*
 * Holds a set of counters and totals: two car counts, a long time value and five int amount
 * figures. Each field is public, with a getter and setter that store and return it unchanged.
 */
package com.melrero.parkmanage.data.response;

import java.io.Serializable;

public class WorkStatistic implements Serializable {


    /**
     * Counts are ints and start at 0. Nothing here increments them, so a caller must set the final
     * figures.
     */
    public int countCarIn;
    public int countCarOut;
    public long inWorkTime;
    public int onlineAmount;
    public int onlineDiscount;
    public int outFreeAmount;
    /**
     * totalAmount is not computed from totalCash, onlineAmount or the other figures. Any sum
     * relation among them holds only if the source supplies matching numbers.
     */
    public int totalAmount;
    public int totalCash;

    public int getCountCarIn() {
        return countCarIn;
    }

    public int getCountCarOut() {
        return countCarOut;
    }

    public long getInWorkTime() {
        return inWorkTime;
    }

    public int getOnlineAmount() {
        return onlineAmount;
    }

    public int getOnlineDiscount() {
        return onlineDiscount;
    }

    public int getOutFreeAmount() {
        return outFreeAmount;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTotalCash() {
        return totalCash;
    }

    public void setCountCarIn(int countCarIn) {
        this.countCarIn = countCarIn;
    }

    public void setCountCarOut(int countCarOut) {
        this.countCarOut = countCarOut;
    }

    public void setInWorkTime(long inWorkTime) {
        this.inWorkTime = inWorkTime;
    }

    public void setOnlineAmount(int onlineAmount) {
        this.onlineAmount = onlineAmount;
    }

    public void setOnlineDiscount(int onlineDiscount) {
        this.onlineDiscount = onlineDiscount;
    }

    public void setOutFreeAmount(int outFreeAmount) {
        this.outFreeAmount = outFreeAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCash(int totalCash) {
        this.totalCash = totalCash;
    }
}
