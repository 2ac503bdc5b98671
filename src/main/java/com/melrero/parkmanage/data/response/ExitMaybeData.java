/*
 * Wraps an ExitBill with an int expiry value, a fee URL string and a parking car id, and
 * RequestExitRes reaches it through maybeData.
 */
package com.melrero.parkmanage.data.response;

import com.melrero.parkmanage.data.BaseBean;

public class ExitMaybeData extends BaseBean {

    public ExitBill bill;
    public int expires;
    public String feeURL;

    public String parkingCarId;


    public ExitBill getBill() {
        return bill;
    }

    public int getExpires() {
        return expires;
    }

    public String getFeeURL() {
        return feeURL;
    }

    public String getParkingCarId() {
        return parkingCarId;
    }

    /**
     * The bill reference is stored as passed, not copied, so later changes to that ExitBill show
     * through getBill.
     */
    public void setBill(ExitBill bill) {
        this.bill = bill;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    public void setFeeURL(String feeURL) {
        this.feeURL = feeURL;
    }

    public void setParkingCarId(String parkingCarId) {
        this.parkingCarId = parkingCarId;
    }
}
