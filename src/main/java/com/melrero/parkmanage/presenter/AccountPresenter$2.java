package com.melrero.parkmanage.presenter;

import android.content.Context;

import app.network.SessionObserver;
import app.util.AppException;

/**
 * The success string goes to showLoginError. AppException messages are toasted after the base
 * onError runs.
 */
public class AccountPresenter$2 extends SessionObserver<String> {
    public final AccountPresenter presenter;
    public AccountPresenter$2(AccountPresenter presenter, Context context) {
        super(context);
        this.presenter=presenter;
    }
    @Override
    public void onNext(String entity) { presenter.view.showLoginError(entity); }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof AppException)
            presenter.view.showToast(e.getMessage());
    }
}
