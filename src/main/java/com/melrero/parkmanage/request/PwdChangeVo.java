/*
 * JSON body for changePwd, holding the old and new passwords and the staff id; the id goes out as
 * 0 if it was never set.
 */
package com.melrero.parkmanage.request;

import com.melrero.parkmanage.data.BaseBean;

/**
 * 修改密码请求
 */
public class PwdChangeVo extends BaseBean {

    public String oldPwd;
    public String newPwd;
    public int staffId;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }
}
