/*
 * Gson-mapped staff record holding an id, a user name and a company id.
 */
package com.melrero.parkmanage.data;

/**
 * 停车场值班员
 */
public class ParkWatcher extends BaseBean {

    public int id;
    public String userName;
    /**
     * Same kind of value as the companyId query of getChargeTypes.
     */
    public int companyId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
}
