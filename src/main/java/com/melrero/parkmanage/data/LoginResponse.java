/*
 * Carries the reply to a login as a company name, a ParkWatcher staff object and a nested
 * TokenInfo, all held as public fields with plain accessors.
 */
package com.melrero.parkmanage.data;

public class LoginResponse extends BaseBean {

    public String companyName;
    public ParkWatcher staff;
    public TokenInfo token;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public ParkWatcher getStaff() {
        return staff;
    }

    public void setStaff(ParkWatcher staff) {
        this.staff = staff;
    }

    public TokenInfo getToken() {
        return token;
    }

    public void setToken(TokenInfo token) {
        this.token = token;
    }

    /**
     * Declared as a non-static inner class, so Java code creating a TokenInfo needs an enclosing
     * LoginResponse instance. Its fields hold the token string, an expire value, a login type code
     * and a user id.
     */
    public class TokenInfo extends BaseBean {

        public long expire;
        public int loginType;
        public String token;
        public int uid;

        public long getExpire() {
            return expire;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public int getLoginType() {
            return loginType;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
