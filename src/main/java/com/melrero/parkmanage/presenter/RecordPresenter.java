/*
 * Loads four kinds of parking records for IRecordView, one request per public method, each result
 * going to the matching show method. Every request comes from BaseModule.apiService, runs on the
 * io scheduler, is delivered on the main thread and is disposed once module.activity reaches
 * DESTROY. Car-pool and fixed-car queries are keyed by car number alone, while park and entrance
 * record queries add the park id read from module.preferenceStore and a start and end time. Errors
 * go to the base SessionObserver handler first; only AppException messages are toasted.
 */
package com.melrero.parkmanage.presenter;

import android.app.Activity;

import app.util.AppException;
import app.network.SessionObserver;
import app.util.rx.observable.ObservableWrapper;

import com.melrero.parkmanage.data.CarPoolRecordResult;
import com.melrero.parkmanage.data.EntranceRecordResult;
import com.melrero.parkmanage.data.FixedCarRecordResult;
import com.melrero.parkmanage.data.ParkRecordResult;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.module.ParkModule;
import com.melrero.parkmanage.view.IRecordView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RecordPresenter extends BasePresenter<IRecordView> {

    /**
     * Public and non-final, so replacing it changes the lifecycle binding and the park id used by
     * every later request.
     */
    public ParkModule module;

    public RecordPresenter(Activity activity, IRecordView view) {
        super(activity, view);

        module = new ParkModule(activity);
    }

    /**
     * The last two arguments are passed straight through to getCarPoolRecords; no paging state is
     * kept here, so each call is an independent query.
     */
    public void loadCarPoolRecords(String carNo, int pi, int size) {
        SessionObserver<CarPoolRecordResult> observer = new SessionObserver<CarPoolRecordResult>(activity, false) {
            @Override
            public void onNext(CarPoolRecordResult recordResult) {
                view.showCarPoolRecords(recordResult);
            }

            @Override
            public void onError(Throwable ex) {
                // The base handler runs for every error before the toast, so its own handling is
                // not skipped when an AppException is shown.
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        };
        ObservableWrapper.wrap(BaseModule.apiService.getCarPoolRecords(carNo, pi, size).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }

    public void loadFixedCarRecords(String carNo, int pi, int size) {
        SessionObserver<FixedCarRecordResult> observer = new SessionObserver<FixedCarRecordResult>(activity, false) {
            @Override
            public void onNext(FixedCarRecordResult recordResult) {
                view.showFixedCarRecords(recordResult);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        };
        ObservableWrapper.wrap(BaseModule.apiService.getFixedCarRecords(carNo, pi, size).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }

    /**
     * plateNo, the time bounds and paging values go to the server as given, with the park id
     * inserted first from the stored preferences; this method offers no way to query another park.
     */
    public void loadParkRecords(String plateNo, String startTime, String endTime, int pi, int size) {
        SessionObserver<ParkRecordResult> observer = new SessionObserver<ParkRecordResult>(activity, false) {
            @Override
            public void onNext(ParkRecordResult recordResult) {
                view.showParkRecords(recordResult);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        };
        ObservableWrapper.wrap(BaseModule.apiService.getParkRecords(module.preferenceStore.getParkId(), plateNo, startTime,
                endTime, pi, size).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }

    /**
     * Same shape as loadParkRecords but calls getEntranceRecords and fills showEntranceRecords, so
     * both lists can be loaded side by side with the same filters.
     */
    public void loadEntranceRecords(String carNo, String startTime, String endTime, int pi, int size) {
        SessionObserver<EntranceRecordResult> observer = new SessionObserver<EntranceRecordResult>(activity, false) {
            @Override
            public void onNext(EntranceRecordResult recordResult) {
                view.showEntranceRecords(recordResult);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        };
        ObservableWrapper.wrap(BaseModule.apiService.getEntranceRecords(module.preferenceStore.getParkId(), carNo, startTime,
                endTime, pi, size).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }
}
