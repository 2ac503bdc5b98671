/*
 * Serializable page of ChargeType entries with its PageInfo; the list field is named
 * pkChargeTypes, and its getter and setter follow that name.
 */
package com.melrero.parkmanage.data;

import java.util.List;

public class ChargeTypeResult extends BaseBean {

    public PageInfo page;
    public List<ChargeType> pkChargeTypes;

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    public List<ChargeType> getPkChargeTypes() {
        return pkChargeTypes;
    }

    public void setPkChargeTypes(List<ChargeType> pkChargeTypes) {
        this.pkChargeTypes = pkChargeTypes;
    }
}
