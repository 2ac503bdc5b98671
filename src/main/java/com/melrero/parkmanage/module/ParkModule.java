/*
 * Holds network calls on top of BaseModule's shared apiService. fetchChannels runs the channel
 * request on the IO scheduler, delivers on the main thread and stops at activity DESTROY.
 * parseEnterResult turns an entrance response envelope into its payload or an exception, and
 * ManagePresenter.requestEntrance uses it as a map step.
 */
package com.melrero.parkmanage.module;

import android.app.Activity;

import app.util.rx.observable.ObservableWrapper;
import app.util.AppErrorException;
import app.util.AppException;

import com.melrero.parkmanage.base.HttpResult;
import com.melrero.parkmanage.data.response.RequestEnterRep;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ParkModule extends BaseModule {
    public ParkModule(Activity activity) {
        super(activity);
    }

    public void fetchChannels(int parkId, int type, Observer callback) {
        ObservableWrapper.wrap(apiService.getEnableChannels(parkId,type)
                                .subscribeOn(Schedulers.io())
                                .unsubscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()))
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(callback);
    }

    /**
     * 处理接口结果
     */
    public static RequestEnterRep parseEnterResult(HttpResult<RequestEnterRep> result) throws Exception {
        // Code 120 must be tested before the general non-zero branch, or it would become a plain
        // AppException; e.g. code 120 throws AppErrorException, code 5 throws AppException, and
        // code 0 returns the data.
        if (result.getCode() == 120) {
            throw new AppErrorException(result.getMsg());
        } else if (result.getCode() != 0) {
            throw new AppException(result.getMsg());
        } else {
            // Copies the envelope's msg onto the payload so the caller still sees it after
            // unwrapping.
            result.data.setMsg(result.getMsg());
            return result.getData();
        }
    }
}
