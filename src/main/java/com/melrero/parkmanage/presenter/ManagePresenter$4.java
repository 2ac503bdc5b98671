package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import android.content.Context;

import app.network.SessionObserver;
import app.util.AppException;

import com.melrero.parkmanage.data.EntranceOrExitResponse;

/**
 * The result goes to showEntranceOrExitResult. Every failure calls hideLoading, and an
 * AppException also shows a toast.
 */
public class ManagePresenter$4 extends SessionObserver<EntranceOrExitResponse> {
    public final ManagePresenter presenter;

    /**
     * showProgressBar is handed to SessionObserver unchanged.
     */
    public ManagePresenter$4(ManagePresenter presenter, Context context, boolean showProgressBar) {
        super(context, showProgressBar);
        this.presenter = presenter;
    }

    @Override
    public void onNext(EntranceOrExitResponse entity) {
        presenter.view.showEntranceOrExitResult(entity);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CommonUtils.hideLoading();
        if (e instanceof AppException)
            presenter.view.showToast(e.getMessage());
    }
}
