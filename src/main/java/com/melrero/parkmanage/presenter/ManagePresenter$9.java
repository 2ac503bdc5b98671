package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import android.content.Context;

import app.network.SessionObserver;
import app.util.AppException;

import com.melrero.parkmanage.data.response.RequestEnterRep;

/**
 * The result goes to showRequestEnterResult. Every failure calls hideLoading after base
 * handling, and an AppException also shows a toast.
 */
public class ManagePresenter$9 extends SessionObserver<RequestEnterRep> {
    public final ManagePresenter presenter;
    public ManagePresenter$9(ManagePresenter presenter, Context context, boolean showProgressBar) {
        super(context, showProgressBar);
        this.presenter=presenter;
    }
    @Override
    public void onNext(RequestEnterRep entity) { presenter.view.showRequestEnterResult(entity); }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CommonUtils.hideLoading();
        if (e instanceof AppException)
            presenter.view.showToast(e.getMessage());
    }
}
