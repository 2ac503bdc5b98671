/*
 * Screen contract that receives four kinds of record results (car pool, park, entrance and
 * fixed-car), each as one result object through its own callback.
 */
package com.melrero.parkmanage.view;

import com.melrero.parkmanage.base.IBaseView;
import com.melrero.parkmanage.data.CarPoolRecordResult;
import com.melrero.parkmanage.data.EntranceRecordResult;
import com.melrero.parkmanage.data.FixedCarRecordResult;
import com.melrero.parkmanage.data.ParkRecordResult;

public interface IRecordView extends IBaseView {
    void showCarPoolRecords(CarPoolRecordResult response);

    void showParkRecords(ParkRecordResult parkRecordResult);

    void showEntranceRecords(EntranceRecordResult entranceRecordResult);

    void showFixedCarRecords(FixedCarRecordResult fixedCarRecordResult);
}
