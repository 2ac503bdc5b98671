package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import android.content.Context;

import app.network.SessionObserver;
import app.util.AppException;

import com.melrero.parkmanage.data.response.ConfirmOutResponse;

/**
 * The result goes to showConfirmOutResult. Every failure calls hideLoading, and an AppException
 * also shows a toast.
 */
public class ManagePresenter$7 extends SessionObserver<ConfirmOutResponse> {
    public final ManagePresenter presenter;

    /**
     * showProgressBar is handed to SessionObserver unchanged.
     */
    public ManagePresenter$7(ManagePresenter presenter, Context context, boolean showProgressBar) {
        super(context, showProgressBar);
        this.presenter = presenter;
    }

    @Override
    public void onNext(ConfirmOutResponse entity) {
        presenter.view.showConfirmOutResult(entity);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CommonUtils.hideLoading();
        if (e instanceof AppException)
            presenter.view.showToast(e.getMessage());
    }
}
