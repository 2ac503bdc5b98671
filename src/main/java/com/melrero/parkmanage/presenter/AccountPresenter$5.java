package com.melrero.parkmanage.presenter;

import android.content.Context;

import app.network.SessionObserver;
import app.util.AppException;

/**
 * The success string goes to showMessage. AppException messages are toasted after base error
 * handling.
 */
public class AccountPresenter$5 extends SessionObserver<String> {
    public final AccountPresenter presenter;
    public AccountPresenter$5(AccountPresenter presenter, Context context) {
        super(context);
        this.presenter=presenter;
    }
    @Override
    public void onNext(String entity) { presenter.view.showMessage(entity); }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof AppException)
            presenter.view.showToast(e.getMessage());
    }
}
