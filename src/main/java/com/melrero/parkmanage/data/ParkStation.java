/*
 * Gson-mapped element of the getStations list, with the park id and name; getParkInfo takes the
 * same kind of id.
 */
package com.melrero.parkmanage.data;

/**
 * 值班站点（停车场）
 */
public class ParkStation extends BaseBean {

    public int parkId;
    public String parkName;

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
}
