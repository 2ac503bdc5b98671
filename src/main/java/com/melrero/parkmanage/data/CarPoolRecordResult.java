/*
 * Serializable page of CarPoolRecord entries that pairs the page info with the list; both fields
 * are null until set.
 */
package com.melrero.parkmanage.data;

import java.util.List;

public class CarPoolRecordResult extends BaseBean {

    public PageInfo page;
    public List<CarPoolRecord> mutipleCars;


    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public List<CarPoolRecord> getMutipleCars() {
        return mutipleCars;
    }

    public void setMutipleCars(List<CarPoolRecord> mutipleCars) {
        this.mutipleCars = mutipleCars;
    }
}
