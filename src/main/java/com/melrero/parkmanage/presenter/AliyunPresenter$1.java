package com.melrero.parkmanage.presenter;

import app.network.SessionObserver;
import app.util.AppException;

import com.melrero.parkmanage.data.AliyunPolicy;

/**
 * Observer of AliyunPolicy results, built with a null context.
 */
public class AliyunPresenter$1 extends SessionObserver<AliyunPolicy> {
    protected AliyunPresenter$1() { super(null); }
    @Override
    public void onNext(AliyunPolicy entity) { throw null; }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof AppException) {
            throw null;
        }
    }
}
