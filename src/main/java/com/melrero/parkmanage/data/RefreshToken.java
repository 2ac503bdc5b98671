/*
 * Carries a token String together with a ParkWatcher object; both are plain public fields with
 * pass-through accessors.
 */
package com.melrero.parkmanage.data;

public class RefreshToken extends BaseBean{

    public ParkWatcher pkWatcher;
    public String token;

    public ParkWatcher getPkWatcher() {
        return pkWatcher;
    }

    public void setPkWatcher(ParkWatcher pkWatcher) {
        this.pkWatcher = pkWatcher;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
