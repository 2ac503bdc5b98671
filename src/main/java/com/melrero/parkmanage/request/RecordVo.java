/*
 * Holds the filters for a record query: a keyword, park, charge and car type names, a company id,
 * entry and exit time ranges, an exit way and the page number and size. Each field has a plain
 * getter and setter, and nothing here checks or converts the values.
 */
package com.melrero.parkmanage.request;

import com.melrero.parkmanage.data.BaseBean;

/**
 * 记录查询条件VO
 */
public class RecordVo extends BaseBean {

    public String carType;
    public String chargeName;
    /**
     * companyId is a long, while the other ids in these request classes are int.
     */
    public long companyId;
    /**
     * The four time bounds are plain strings with no format enforced here, so whatever text is set
     * is passed on as is. Start and end are not checked against each other.
     */
    public String enterEndTime;
    public String enterStartTime;
    public String exitEndTime;
    public String exitStartTime;
    public String exitWay;
    public String keyword;
    /**
     * Both page fields start at 0 when never set.
     */
    public int pageNum;
    public int pageSize;
    public String parkName;

    public String getCarType() {
        return carType;
    }

    public String getChargeName() {
        return chargeName;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getEnterEndTime() {
        return enterEndTime;
    }

    public String getEnterStartTime() {
        return enterStartTime;
    }

    public String getExitEndTime() {
        return exitEndTime;
    }

    public String getExitStartTime() {
        return exitStartTime;
    }

    public String getExitWay() {
        return exitWay;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getParkName() {
        return parkName;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setChargeName(String chargeName) {
        this.chargeName = chargeName;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setEnterEndTime(String enterEndTime) {
        this.enterEndTime = enterEndTime;
    }

    public void setEnterStartTime(String enterStartTime) {
        this.enterStartTime = enterStartTime;
    }

    public void setExitEndTime(String exitEndTime) {
        this.exitEndTime = exitEndTime;
    }

    public void setExitStartTime(String exitStartTime) {
        this.exitStartTime = exitStartTime;
    }

    public void setExitWay(String exitWay) {
        this.exitWay = exitWay;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }
}
