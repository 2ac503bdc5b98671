/*
 * Gson-mapped entry from getChargeTypes, with an id and a display name; missing fields stay 0 or
 * null.
 */
package com.melrero.parkmanage.data;

/**
 * 收费类型
 */
public class ChargeType extends BaseBean {

    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
