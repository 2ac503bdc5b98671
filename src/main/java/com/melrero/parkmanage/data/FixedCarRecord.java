/*
 * Holds one fixed-vehicle record as plain public fields with matching getters and setters, plus a
 * nested ChannelVos type for the channels tied to it. No method computes, validates or converts
 * anything. Each getter returns its field and each setter assigns it, so reading a field directly
 * or through its accessor gives the same value. FixedCarRecordResult carries lists of these
 * records together with paging data.
 */
package com.melrero.parkmanage.data;

import java.util.List;

/**
 * 固定车记录
 */
public class FixedCarRecord extends BaseBean {

    /**
     * Fields are public, so any code can change them without going through the setters, and
     * nothing keeps them consistent with each other.
     */
    public int cardTypeId;
    public String cardTypeName;
    /**
     * channelIds is a single String while channelVos is a list of objects; the class never derives
     * one from the other, so setting one leaves the other unchanged.
     */
    public String channelIds;
    public long endTime;
    public int firstMinUnit;
    /**
     * isExpire and isLimitChannel are ints, not booleans; this class gives their values no meaning
     * and they stay 0 until set.
     */
    public int isExpire;
    public int isLimitChannel;
    public int parkId;
    public String parkName;
    public String plate;
    public String plateTwo;
    public String roomNo;
    /**
     * startTime and endTime default to 0, and no code here checks that startTime comes before
     * endTime.
     */
    public long startTime;
    public String userName;
    public String userPhone;
    public List<ChannelVos> channelVos;

    public int getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(int cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public String getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getFirstMinUnit() {
        return firstMinUnit;
    }

    public void setFirstMinUnit(int firstMinUnit) {
        this.firstMinUnit = firstMinUnit;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

    public int getIsLimitChannel() {
        return isLimitChannel;
    }

    public void setIsLimitChannel(int isLimitChannel) {
        this.isLimitChannel = isLimitChannel;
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

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlateTwo() {
        return plateTwo;
    }

    public void setPlateTwo(String plateTwo) {
        this.plateTwo = plateTwo;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public List<ChannelVos> getChannelVos() {
        return channelVos;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getChannelVos.
     */
    public void setChannelVos(List<ChannelVos> channelVos) {
        this.channelVos = channelVos;
    }

    /**
     * Static nested type, so it can be created without a FixedCarRecord instance; it pairs a
     * channel name with an integer id.
     */
    public static class ChannelVos extends BaseBean{

        public String channelName;
        public int id;

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
