/*
 * Holds a channel switch: a park id with the entry and exit channel ids to use for it, plus an id,
 * each with a plain getter and setter.
 */
package com.melrero.parkmanage.request;

import com.melrero.parkmanage.data.BaseBean;

/**
 * 切换停车场通道实体类
 */
public class SwitchParkChannelVo extends BaseBean {

    /**
     * id is a separate value from parkId; both default to 0 when unset.
     */
    public int id;
    public int inChannelId;//进口通道id
    public int outChannelId;//出口通道id
    public int parkId;//停车场id
    
    
    
    public int getId() {
        return id;
    }
    public int getInChannelId() {
        return inChannelId;
    }
    public int getOutChannelId() {
        return outChannelId;
    }
    public int getParkId() {
        return parkId;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setInChannelId(int inChannelId) {
        this.inChannelId = inChannelId;
    }
    public void setOutChannelId(int outChannelId) {
        this.outChannelId = outChannelId;
    }
    public void setParkId(int parkId) {
        this.parkId = parkId;
    }
}
