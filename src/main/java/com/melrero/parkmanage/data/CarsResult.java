/*
 * Holds one page of Car entries with its PageInfo. Unlike most result types here, it neither
 * extends BaseBean nor implements Serializable.
 */
package com.melrero.parkmanage.data;

import java.util.List;

public class CarsResult {

    public PageInfo page;
    public List<Car> list;

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public List<Car> getList() {
        return list;
    }

    public void setList(List<Car> list) {
        this.list = list;
    }
}
