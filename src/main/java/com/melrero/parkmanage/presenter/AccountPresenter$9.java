package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import android.content.Context;

import app.network.SessionObserver;
import app.util.AppException;

import com.melrero.parkmanage.data.UpdateBean;

/**
 * Success goes to showUpdate. Every failure calls hideLoading, and an AppException also shows a
 * toast.
 */
public class AccountPresenter$9 extends SessionObserver<UpdateBean> {
    public final AccountPresenter presenter;
    public AccountPresenter$9(AccountPresenter presenter, Context context, boolean showProgressBar) {
        super(context, showProgressBar);
        this.presenter=presenter;
    }
    @Override
    public void onNext(UpdateBean entity) { presenter.view.showUpdate(entity); }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        CommonUtils.hideLoading();
        if (e instanceof AppException)
            presenter.view.showToast(e.getMessage());
    }
}
