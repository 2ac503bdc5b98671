/*
 * Screen contract through which results of gate and vehicle handling reach the UI. These cover car
 * edits, confirm-out results, free-out causes, control devices, gate results, and entrance and
 * exit requests. Each result arrives through its own callback, so an implementer learns which
 * request finished from which method is called.
 */
package com.melrero.parkmanage.view;

import com.melrero.parkmanage.base.IBaseView;
import com.melrero.parkmanage.data.ControlDevice;
import com.melrero.parkmanage.data.EntranceOrExitResponse;
import com.melrero.parkmanage.data.FreeOutCause;
import com.melrero.parkmanage.data.response.ConfirmOutResponse;
import com.melrero.parkmanage.data.response.RequestEnterRep;
import com.melrero.parkmanage.data.response.RequestExitRes;

import java.util.List;

public interface IManageView extends IBaseView {
    void showCarEdited(String message);
    void showConfirmOutResult(ConfirmOutResponse response);

    void showFreeOutCauses(List<FreeOutCause> freeOutCauses);
    /**
     * Completion, acknowledgement and gate results arrive untyped as Object, so each
     * implementer must cast them to the expected type.
     */
    void showCompletion(Object response);
    void showAcknowledgement(Object response);
    void showGateResult(Object response);
    /**
     * Takes the same EntranceOrExitResponse type as showEntranceOrExitResult, so only the callback
     * chosen tells the two results apart.
     */
    void showEntranceResult(EntranceOrExitResponse response);

    void showRequestExitResult(RequestExitRes requestExitRes);

    void showEntranceOrExitResult(EntranceOrExitResponse entranceOrExitResponse);

    void showControlDevices(List<ControlDevice> controlDevices);

    void showRequestEnterResult(RequestEnterRep requestEnterRep);
}
