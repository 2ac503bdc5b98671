/*
 * Gson-mapped channel from getEnableChannels, with an id and a display name; missing fields stay 0
 * or null.
 */
package com.melrero.parkmanage.data;

/**
 * 出入口通道
 */
public class Channel extends BaseBean {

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
