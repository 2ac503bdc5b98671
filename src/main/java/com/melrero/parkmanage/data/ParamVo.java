/*
 * Collects device, app and network values plus an optional latitude and longitude into one
 * Serializable object, with a getter and setter per field and no other logic. The coordinates are
 * stored as boxed Double fields while their accessors use primitive double, so values are boxed on
 * set and unboxed on get.
 */
package com.melrero.parkmanage.data;

import java.io.Serializable;

/**
 * @ClassName: ParamVo
 * @Description: 参数
 */
public class ParamVo implements Serializable {

    public String uid;
    public String vender;
    public String uuid;
    public String model;
    public int platform;
    public String appVersion;
    public String build;
    public String appName;
    public String networkType;
    public String platformVersion;
    public String appHotfixVersion;
    /**
     * addLat and addLon start as null, unlike the primitive platform field, which starts at 0.
     */
    public Double addLat;
    public Double addLon;

    // getter
    public String getUid() {
        return uid;
    }

    public String getVender() {
        return vender;
    }

    public String getUuid() {
        return uuid;
    }

    public String getModel() {
        return model;
    }

    public int getPlatform() {
        return platform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBuild() {
        return build;
    }

    public String getAppName() {
        return appName;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public String getAppHotfixVersion() {
        return appHotfixVersion;
    }

    /**
     * Unboxes addLat, so it throws NullPointerException if setAddLat was never called and the
     * field is still null; getAddLon behaves the same way for addLon.
     */
    public double getAddLat() {
        return addLat;
    }

    public double getAddLon() {
        return addLon;
    }

    // setter
    public void setUid(String mId) {
        // Assigns without "this.", which works because the parameter name mId does not shadow the
        // field.
        uid = mId;
    }

    public void setVender(String vender) {
        this.vender = vender;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public void setAppHotfixVersion(String appHotfixVersion) {
        this.appHotfixVersion = appHotfixVersion;
    }

    /**
     * Takes a primitive double and autoboxes it into the Double field, so a value set this way is
     * never null.
     */
    public void setAddLat(double addLat) {
        this.addLat = addLat;
    }

    public void setAddLon(double addLon) {
        this.addLon = addLon;
    }
}
