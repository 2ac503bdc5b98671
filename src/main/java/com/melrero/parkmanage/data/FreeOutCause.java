/*
 * Gson-mapped entry from getFreeOutCauses, with an id and the cause text; missing fields stay 0 or
 * null.
 */
package com.melrero.parkmanage.data;

/**
 * 免费放行原因
 */
public class FreeOutCause extends BaseBean {

    public int id;
    public String cause;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }
}
