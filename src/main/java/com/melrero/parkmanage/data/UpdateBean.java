/*
 * Gson-mapped reply of checkVersion. When the server omits status or updateType, they read as 0,
 * which matches neither the has-update value nor the forced value.
 */
package com.melrero.parkmanage.data;

/**
 * 版本更新信息：status 1 有更新，updateType 2 强制更新
 */
public class UpdateBean extends BaseBean {

    public int status;
    /**
     * Kept as text; nothing here compares it with the installed version.
     */
    public String appVersion;
    public String downloadUrl;
    public String description;
    public int updateType;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
