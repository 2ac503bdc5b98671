/*
 * Holds the few values for a car leaving: record id, exit channel id and name, exit photo and user
 * id, each behind a plain getter and setter.
 */
package com.melrero.parkmanage.request;

import com.melrero.parkmanage.data.BaseBean;

/**
 * 离场提交车辆数据
 */
public class ExitVo extends BaseBean {

    public int exitChannelId;
    public String exitChannelName;
    public String exitPhoto;
    /**
     * Only id links this exit to a record; car, plate and charge data are not carried here.
     */
    public int id;
    public int userId;

    public int getExitChannelId() {
        return exitChannelId;
    }

    public String getExitChannelName() {
        return exitChannelName;
    }

    public String getExitPhoto() {
        return exitPhoto;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setExitChannelId(int exitChannelId) {
        this.exitChannelId = exitChannelId;
    }

    public void setExitChannelName(String exitChannelName) {
        this.exitChannelName = exitChannelName;
    }

    public void setExitPhoto(String exitPhoto) {
        this.exitPhoto = exitPhoto;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
