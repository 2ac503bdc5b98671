/*
 * Observes an AddSubscribeNotifyRes request as a SessionObserver; onError passes each error to the
 * base handler before branching on AppException, and the protected constructor limits creation to
 * subclasses or this package.
 */
package com.melrero.parkmanage.presenter;

import app.util.AppException;
import app.network.SessionObserver;

import com.melrero.parkmanage.data.response.AddSubscribeNotifyRes;

public class AddSubscribeNotifyObserver extends SessionObserver<AddSubscribeNotifyRes> {

    @Override
    public void onNext(AddSubscribeNotifyRes t) {
        throw null;
    }

    @Override
    public void onError(Throwable ex) {
        super.onError(ex);
        if (ex instanceof AppException) {
            throw null;
        }
    }

    protected AddSubscribeNotifyObserver() {
        super(null);
    }

}
