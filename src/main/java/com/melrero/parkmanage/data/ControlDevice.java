/*
 * Serializable description of a control device. It records the device's channel, company, park and
 * role by both id and name, plus its alias, codes, spec, direction and creation and update times.
 * Every field is public with a pass-through accessor, so nothing keeps the paired ids and names in
 * step.
 */
package com.melrero.parkmanage.data;

import java.io.Serializable;

public class ControlDevice implements Serializable {

    /**
     * Each relation is stored as an id plus a display name, channel here, and likewise company,
     * park and role below.
     */
    public int channelId;
    public String channelName;
    public int companyId;
    public String companyName;
    /**
     * Creation and update times are longs, and the class checks neither their unit nor their
     * order.
     */
    public long createTime;
    public String deviceAlias;
    /**
     * Typed as Object, so callers must check or cast the runtime type before use, unlike the
     * String deviceFactoryCode.
     */
    public Object deviceCode;
    public String deviceFactoryCode;
    /**
     * The device id is kept apart from the id field below; the class stores both ints and relates
     * neither to the other.
     */
    public int deviceId;
    public String deviceSpec;
    /**
     * Direction is an int code whose values are not defined in this class.
     */
    public int direction;
    public int id;
    public int parkId;
    public String parkName;
    /**
     * Role id and role name are set independently, like the other id and name pairs.
     */
    public int roleId;
    public String roleName;
    public long updateTime;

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public Object getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(Object deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceFactoryCode() {
        return deviceFactoryCode;
    }

    public void setDeviceFactoryCode(String deviceFactoryCode) {
        this.deviceFactoryCode = deviceFactoryCode;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceSpec() {
        return deviceSpec;
    }

    public void setDeviceSpec(String deviceSpec) {
        this.deviceSpec = deviceSpec;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
