/*
 * Wraps one page of fixed-vehicle records: cardCars holds the FixedCarRecord entries and page
 * holds the PageInfo paging data, each stored and returned as the same reference.
 */
package com.melrero.parkmanage.data;

import java.util.List;

public class FixedCarRecordResult extends BaseBean {

    public List<FixedCarRecord> cardCars;
    public PageInfo page;

    public List<FixedCarRecord> getCardCars() {
        return cardCars;
    }

    public void setCardCars(List<FixedCarRecord> cardCars) {
        this.cardCars = cardCars;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }
}
