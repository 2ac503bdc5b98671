package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import android.content.Context;

import app.network.SessionObserver;
import app.util.AppException;

import com.melrero.parkmanage.data.response.WorkStatistic;

/**
 * 8.工作统计
 */
public class AccountPresenter$8 extends SessionObserver<WorkStatistic> {
    public final AccountPresenter presenter;
    /**
     * showProgressBar is handed to SessionObserver unchanged.
     */
    public AccountPresenter$8(AccountPresenter presenter, Context context, boolean showProgressBar) {
        super(context, showProgressBar);
        this.presenter=presenter;
    }

    @Override
    public void onNext(WorkStatistic entity) { presenter.view.showWorkStatistic(entity); }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Runs for every failure type. Only AppException messages reach the toast.
        CommonUtils.hideLoading();
        if (e instanceof AppException)
            presenter.view.showToast(e.getMessage());
    }
}
