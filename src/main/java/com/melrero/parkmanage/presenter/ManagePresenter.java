package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import android.app.Activity;

import app.network.SessionObserver;
import app.rx.StringUtils;
import app.util.AppException;

import com.melrero.parkmanage.data.CarExitRequestVo;
import com.melrero.parkmanage.data.response.ExitBill;
import com.melrero.parkmanage.data.response.RequestExitRes;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.module.ParkModule;
import com.melrero.parkmanage.view.IManageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ManagePresenter extends BasePresenter<IManageView> {
    public ParkModule parkModule;

    /**
     * ParkModule gets the same activity, whose DESTROY event ends every request below.
     */
    public ManagePresenter(Activity activity, IManageView iManageView) {
        super(activity, iManageView);
        this.parkModule = new ParkModule(activity);
    }

    /**
     * 提交收款
     */
    public void submitExit(ExitBill bill) {
        // true is the showProgressBar flag, used here and in requestExit.
        SessionObserver<Object> observer = new SessionObserver<Object>(activity, true) {
            @Override
            public void onNext(Object entity) {
                view.showCompletion(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // onRequestError runs for every failure, after base handling and before the
                // AppException toast.
                CommonUtils.onRequestError();
                if (e instanceof AppException) {
                    view.showToast(e.getMessage());
                }
            }
        };
        // Unlike the other two calls, the result reaches the observer with neither mapData nor
        // mapResponse applied.
        BaseModule.apiService.submitExit(bill)
                .subscribeOn(d.a.e0.a_2.b)
                .unsubscribeOn(d.a.e0.a_2.b)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(parkModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * 请求出场
     */
    public void requestExit(CarExitRequestVo vo) {
        // The exit result goes to showRequestExitResult. Failures follow the same order as
        // submitExit.
        SessionObserver<RequestExitRes> observer = new SessionObserver<RequestExitRes>(activity, true) {
            @Override
            public void onNext(RequestExitRes entity) {
                view.showRequestExitResult(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CommonUtils.onRequestError();
                if (e instanceof AppException) {
                    view.showToast(e.getMessage());
                }
            }
        };
        // Work runs on d.a.e0.a_2.b, the observer runs on the main thread, and delivery stops at
        // activity DESTROY.
        StringUtils.mapData(BaseModule.apiService.requestExit(vo)
                        .subscribeOn(d.a.e0.a_2.b)
                        .unsubscribeOn(d.a.e0.a_2.b)
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(parkModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    public void loadParkRecords(int deviceId, int isAsc) {
        // Passes false for showProgressBar, unlike submitExit and requestExit.
        SessionObserver<Object> observer = new SessionObserver<Object>(activity, false) {
            @Override
            public void onNext(Object entity) {
                view.showPending(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CommonUtils.onRequestError();
                if (e instanceof AppException) {
                    view.showToast(e.getMessage());
                }
            }
        };
        // Uses mapResponse, where requestExit uses mapData.
        StringUtils.mapResponse(BaseModule.apiService.loadParkRecords(deviceId, isAsc)
                        .subscribeOn(d.a.e0.a_2.b)
                        .unsubscribeOn(d.a.e0.a_2.b)
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(parkModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }
}
