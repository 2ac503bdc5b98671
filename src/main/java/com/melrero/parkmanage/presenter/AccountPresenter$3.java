package com.melrero.parkmanage.presenter;

import app.network.SessionObserver;
import app.util.AppException;

/**
 * Observer of String results, built with no context.
 */
public class AccountPresenter$3 extends SessionObserver<String> {
    protected AccountPresenter$3() { super(null); }
    @Override
    public void onNext(String entity) { throw null; }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof AppException) { throw null; }
    }
}
