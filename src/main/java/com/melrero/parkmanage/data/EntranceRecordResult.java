/*
 * Holds one page of Car entries under the name enterRecordVos, with its PageInfo. Like CarsResult,
 * it is neither Serializable nor a BaseBean subclass.
 */
package com.melrero.parkmanage.data;

import java.util.List;

public class EntranceRecordResult {

    public PageInfo page;
    public List<Car> enterRecordVos;

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public List<Car> getEnterRecordVos() {
        return enterRecordVos;
    }

    public void setEnterRecordVos(List<Car> enterRecordVos) {
        this.enterRecordVos = enterRecordVos;
    }

}
