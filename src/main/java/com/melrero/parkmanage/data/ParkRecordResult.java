/*
 * Holds one page of ParkRecord entries in list and its PageInfo in page; the accessors store and
 * return these references unchanged.
 */
package com.melrero.parkmanage.data;

import java.util.List;

public class ParkRecordResult extends BaseBean {


    public List<ParkRecord> list;
    public PageInfo page;

    public List<ParkRecord> getList() {
        return list;
    }

    public void setList(List<ParkRecord> list) {
        this.list = list;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

}
