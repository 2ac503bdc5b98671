package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import android.content.Context;

import app.network.SessionObserver;
import app.util.AppException;

import com.melrero.parkmanage.view.IManageView;

import java.util.List;

/**
 * The List goes to showControlDevices. Every failure calls hideLoading, and an AppException
 * also shows a toast.
 */
public class ManagePresenter$13 extends SessionObserver<List> {
    public final ManagePresenter presenter;

    /**
     * showProgressBar is handed to SessionObserver unchanged.
     */
    public ManagePresenter$13(ManagePresenter presenter, Context context, boolean showProgressBar) {
        super(context, showProgressBar);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List entity) {
        ((IManageView) presenter.view).showControlDevices(entity);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CommonUtils.hideLoading();
        if (e instanceof AppException)
            presenter.view.showToast(e.getMessage());
    }
}
