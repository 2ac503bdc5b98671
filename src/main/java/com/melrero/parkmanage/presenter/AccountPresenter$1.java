package com.melrero.parkmanage.presenter;

import android.content.Context;

import app.network.SessionObserver;
import app.util.AppException;

import com.melrero.parkmanage.data.LoginResponse;

/**
 * Login observer. Success goes to showLoginResult; only AppException failures are toasted, after
 * base handling.
 */
public class AccountPresenter$1 extends SessionObserver<LoginResponse> {
    public final AccountPresenter presenter;
    public AccountPresenter$1(AccountPresenter presenter, Context context) {
        super(context);
        this.presenter=presenter;
    }
    @Override
    public void onNext(LoginResponse entity) { presenter.view.showLoginResult(entity); }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof AppException)
            presenter.view.showToast(e.getMessage());
    }
}
