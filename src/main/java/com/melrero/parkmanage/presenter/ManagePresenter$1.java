package com.melrero.parkmanage.presenter;

import android.content.Context;

import app.network.SessionObserver;
import app.util.AppException;

/**
 * The success string goes to showError. There is no hideLoading call here, only the
 * AppException toast after base handling.
 */
public class ManagePresenter$1 extends SessionObserver<String> {
    public final ManagePresenter presenter;
    public ManagePresenter$1(ManagePresenter presenter, Context context, boolean showProgressBar) {
        super(context, showProgressBar);
        this.presenter=presenter;
    }
    @Override
    public void onNext(String entity) { presenter.view.showError(entity); }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (e instanceof AppException)
            presenter.view.showToast(e.getMessage());
    }
}
