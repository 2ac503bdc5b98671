/*
 * Serializable response describing one entrance or exit event. It combines car type, channel,
 * charge, company and park, each as an id and a name, with handling user, entry method, entry and
 * exit times, photo and plate fields. Each field is public, and its accessor only reads or writes
 * it. Because no setter touches another field, related fields such as each id and its name are not
 * kept consistent by this class.
 */
package com.melrero.parkmanage.data;

public class EntranceOrExitResponse extends BaseBean {

    public String carType;
    /**
     * Car type is carried both as a name and as this numeric id, set independently.
     */
    public int carTypeId;
    public int channelId;
    public String channelName;
    /**
     * chargeId and chargeName are separate fields, so updating one leaves the other as it was.
     */
    public int chargeId;
    public String chargeName;
    public int companyId;
    public String companyName;
    /**
     * Typed as Object, unlike inTime and outTime, which are longs, so its runtime type must be
     * checked before use.
     */
    public Object createTime;
    public int id;
    /**
     * Only the entry-side handling user and entry method exist here; there is no outHandleUser or
     * outWay field.
     */
    public String inHandleUser;
    /**
     * Entry and exit times are longs and default to 0 when unset, so a missing time cannot be told
     * apart from a value of 0.
     */
    public long inTime;
    public int inWay;
    public long outTime;
    public int parkId;
    public String parkName;
    public String photo;
    /**
     * The plate is held both as one plate string and as the plateOne and plateTwo parts; none of
     * the three setters updates the others.
     */
    public String plate;
    public String plateOne;
    public String plateTwo;
    public String plateType;
    /**
     * Typed as Object, so its runtime type must be checked before use.
     */
    public Object source;

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getChargeId() {
        return chargeId;
    }

    public void setChargeId(int chargeId) {
        this.chargeId = chargeId;
    }

    public String getChargeName() {
        return chargeName;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInHandleUser() {
        return inHandleUser;
    }

    public void setInHandleUser(String inHandleUser) {
        this.inHandleUser = inHandleUser;
    }

    public long getInTime() {
        return inTime;
    }

    public void setInTime(long inTime) {
        this.inTime = inTime;
    }

    public int getInWay() {
        return inWay;
    }

    public void setInWay(int inWay) {
        this.inWay = inWay;
    }

    public long getOutTime() {
        return outTime;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlateOne() {
        return plateOne;
    }

    public void setPlateOne(String plateOne) {
        this.plateOne = plateOne;
    }

    public String getPlateTwo() {
        return plateTwo;
    }

    public void setPlateTwo(String plateTwo) {
        this.plateTwo = plateTwo;
    }

    public String getPlateType() {
        return plateType;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }
}
