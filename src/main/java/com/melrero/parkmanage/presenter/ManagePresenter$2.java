package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import app.network.SessionObserver;
import app.util.AppException;

import com.melrero.parkmanage.data.EntranceOrExitResponse;

/**
 * Entrance or exit observer, built without a context. Failures run base handling, then
 * hideLoading.
 */
public class ManagePresenter$2 extends SessionObserver<EntranceOrExitResponse> {
    protected ManagePresenter$2() { super(null); }
    @Override
    public void onNext(EntranceOrExitResponse entity) {
        throw null;
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CommonUtils.hideLoading();
        if (e instanceof AppException) {
            throw null;
        }
    }
}
