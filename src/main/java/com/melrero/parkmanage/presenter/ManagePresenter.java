package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import android.app.Activity;

import app.network.SessionObserver;
import app.util.rx.observable.ObservableWrapper;
import app.util.AppException;

import com.melrero.parkmanage.data.CarEnterRequestVo;
import com.melrero.parkmanage.data.CarEnterVo;
import com.melrero.parkmanage.data.CarExitRequestVo;
import com.melrero.parkmanage.data.response.ExitBill;
import com.melrero.parkmanage.data.response.RequestExitRes;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.module.ParkModule;
import com.melrero.parkmanage.request.ExitNoRecordVo;
import com.melrero.parkmanage.view.IManageView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
                // hideLoading runs for every failure, after base handling and before the
                // AppException toast.
                CommonUtils.hideLoading();
                if (e instanceof AppException) {
                    view.showToast(e.getMessage());
                }
            }
        };
        ObservableWrapper.wrapMessage(BaseModule.apiService.submitExit(bill)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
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
                CommonUtils.hideLoading();
                if (e instanceof AppException) {
                    view.showToast(e.getMessage());
                }
            }
        };
        // Work runs on Schedulers.io(), the observer runs on the main thread, and delivery stops at
        // activity DESTROY.
        ObservableWrapper.wrap(BaseModule.apiService.requestExit(vo)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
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
                CommonUtils.hideLoading();
                if (e instanceof AppException) {
                    view.showToast(e.getMessage());
                }
            }
        };
        // Uses wrapMessage, where requestExit uses wrap.
        ObservableWrapper.wrapMessage(BaseModule.apiService.loadParkRecords(deviceId, isAsc)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(parkModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * 请求入场：结果经 parseEnterResult 拆开，msg 一并带上
     */
    public void requestEntrance(CarEnterRequestVo vo) {
        BaseModule.apiService.requestEntrance(vo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ParkModule::parseEnterResult)
                .compose(parkModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ManagePresenter$9(this, activity, false));
    }

    /**
     * 确认入场
     */
    public void confirmEntrance(CarEnterVo vo) {
        ObservableWrapper.wrap(BaseModule.apiService.confirmEntrance(vo)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(parkModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ManagePresenter$6(this, activity, false));
    }

    /**
     * 无入场记录出场
     */
    public void noRecordExit(ExitNoRecordVo vo) {
        ObservableWrapper.wrap(BaseModule.apiService.noRecordExit(vo)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(parkModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ManagePresenter$4(this, activity, false));
    }
}
