/*
 * JSON body for resetPassword, holding an account, a phone number, a new password and a
 * verification code; null strings are left out by Gson's default settings.
 */
package com.melrero.parkmanage.request;

import com.melrero.parkmanage.data.BaseBean;

/**
 * 找回密码请求
 */
public class PwdForgetVo extends BaseBean {

    public String account;
    public String phone;
    public String pwd;
    public String vcode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
