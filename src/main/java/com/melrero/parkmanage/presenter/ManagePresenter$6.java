package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import android.content.Context;

import app.network.SessionObserver;
import app.util.AppException;

import com.melrero.parkmanage.data.EntranceOrExitResponse;

/**
 * The result goes to showExitResult. Every failure calls hideLoading after base handling, and
 * an AppException also shows a toast.
 */
public class ManagePresenter$6 extends SessionObserver<EntranceOrExitResponse> {
    public final ManagePresenter presenter;
    public ManagePresenter$6(ManagePresenter presenter, Context context, boolean showProgressBar) {
        super(context, showProgressBar);
        this.presenter=presenter;
    }
    @Override
    public void onNext(EntranceOrExitResponse entity) { presenter.view.showExitResult(entity); }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CommonUtils.hideLoading();
        if (e instanceof AppException)
            presenter.view.showToast(e.getMessage());
    }
}
