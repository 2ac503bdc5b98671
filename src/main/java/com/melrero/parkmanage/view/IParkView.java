/*
 * Screen contract for park data. It receives station and charge-type lists, park info, car query
 * results, entrance and exit channel lists, and a message after a channel switch.
 */
package com.melrero.parkmanage.view;

import com.melrero.parkmanage.base.IBaseView;
import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.Channel;
import com.melrero.parkmanage.data.ChargeType;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.data.ParkStation;

import java.util.List;

public interface IParkView extends IBaseView {
    void showChannelSwitched(String message);

    void showParkStations(List<ParkStation> response);

    void showCarsResult(CarsResult carsResult);

    void showChargeTypes(List<ChargeType> response);

    void showParkInfo(ParkInfo response);

    /**
     * Exit and entrance channels share the Channel type and differ only by callback.
     */
    void showExitChannels(List<Channel> channelList);

    void showEntranceChannels(List<Channel> data);
}
