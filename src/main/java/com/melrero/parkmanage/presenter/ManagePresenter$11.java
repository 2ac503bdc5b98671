package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import android.content.Context;

import app.network.SessionObserver;
import app.util.AppException;

/**
 * The result object goes to showAcknowledgement. Every failure calls hideLoading after base
 * handling, and an AppException also shows a toast.
 */
public class ManagePresenter$11 extends SessionObserver<Object> {
    public final ManagePresenter presenter;
    public ManagePresenter$11(ManagePresenter presenter, Context context, boolean showProgressBar) {
        super(context, showProgressBar);
        this.presenter=presenter;
    }
    @Override
    public void onNext(Object entity) { presenter.view.showAcknowledgement(entity); }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CommonUtils.hideLoading();
        if (e instanceof AppException)
            presenter.view.showToast(e.getMessage());
    }
}
