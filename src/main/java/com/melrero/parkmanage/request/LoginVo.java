/*
 * JSON body for login, holding an account and a password; CommonUtils.encode can produce an MD5
 * hex string of a password.
 */
package com.melrero.parkmanage.request;

import com.melrero.parkmanage.data.BaseBean;

/**
 * 登录请求
 */
public class LoginVo extends BaseBean {

    public String account;
    public String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
