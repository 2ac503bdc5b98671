/*
 * Drives the park-station screen: each public method starts one server request and routes its
 * result to a matching IParkView method. Station, charge-type, park-info, car and channel-switch
 * requests are built here from BaseModule.apiService, while entrance and exit channel lists go
 * through ParkModule.fetchChannels. Every observer sends errors to SessionObserver.onError first
 * and then toasts the message of an AppException. The module field built in the constructor
 * supplies the lifecycle provider and the stored park id.
 */
package com.melrero.parkmanage.presenter;

import android.app.Activity;

import app.util.AppException;
import app.network.SessionObserver;
import app.util.rx.observable.ObservableWrapper;

import com.melrero.parkmanage.data.CarsResult;
import com.melrero.parkmanage.data.ParkInfo;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.module.ParkModule;
import com.melrero.parkmanage.request.SwitchParkChannelVo;
import com.melrero.parkmanage.view.IParkView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ParkStationPresenter extends BasePresenter<IParkView> {

    /**
     * Created once per presenter; its activity gives the lifecycle binding used by every request
     * built here, and its preferenceStore gives the park id for loadParkInfo and loadCars.
     */
    public ParkModule module;

    public ParkStationPresenter(Activity activity, IParkView view) {
        super(activity, view);
        module = new ParkModule(activity);
    }

    public void loadStations(int staffId) {
        SessionObserver<List> observer = new SessionObserver<List>(activity) {
            @Override
            public void onNext(List stationList) {
                view.showParkStations(stationList);
            }

            @Override
            public void onError(Throwable ex) {
                // The base handler runs first so its handling happens for every error; only
                // AppException messages become a toast, and any other error shows nothing here.
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        };
        // The chain order matters: subscribeOn and unsubscribeOn keep the network call and its
        // disposal off the main thread, observeOn moves onNext and onError onto the main thread so
        // the view can be touched, and the DESTROY binding ends the stream so no view method runs
        // after the activity is gone.
        ObservableWrapper.wrap(BaseModule.apiService.getStations(staffId).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }

    public void loadChargeTypes(int parkId, String type, int pageIndex, int pageSize) {
        SessionObserver<List> observer = new SessionObserver<List>(activity, false) {
            @Override
            public void onNext(List typeList) {
                view.showChargeTypes(typeList);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        };
        ObservableWrapper.wrap(BaseModule.apiService.getChargeTypes(parkId, type, pageIndex, pageSize)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }


    /**
     * Takes no argument: the park id comes from module.preferenceStore, not from the caller.
     */
    public void loadParkInfo() {
        SessionObserver<ParkInfo> observer = new SessionObserver<ParkInfo>(activity, false) {
            @Override
            public void onNext(ParkInfo parkInfo) {
                view.showParkInfo(parkInfo);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        };
        ObservableWrapper.wrap(BaseModule.apiService.getParkInfo(module.preferenceStore.getParkId())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }

    /**
     * Unlike the other loaders here, this observer is built with true as the second
     * SessionObserver argument; the park id again comes from module.preferenceStore, while filter
     * and paging values are passed through as given.
     */
    public void loadCars(int type, String searchText, String startTime, String endTime, int pageIndex, int pageSize) {
        SessionObserver<CarsResult> observer = new SessionObserver<CarsResult>(activity, true) {
            @Override
            public void onNext(CarsResult result) {
                view.showCarsResult(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        };
        ObservableWrapper.wrap(BaseModule.apiService.getCars(module.preferenceStore.getParkId(), type, searchText, startTime,
                endTime, pageIndex, pageSize).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }

    /**
     * parkId is passed in here rather than read from the preferences; the four ids are copied into
     * a SwitchParkChannelVo, which is the single argument of apiService.switchChannel.
     */
    public void switchChannel(int id, int inChannelId, int outChannelId, int parkId) {
        SessionObserver<String> observer = new SessionObserver<String>(activity) {
            @Override
            public void onNext(String msg) {
                view.showChannelSwitched(msg);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        };
        SwitchParkChannelVo vo = new SwitchParkChannelVo();
        vo.setInChannelId(inChannelId);
        vo.setOutChannelId(outChannelId);
        vo.setParkId(parkId);
        vo.setId(id);
        // Uses wrapMessage rather than wrap, so the observer receives a String, and onNext hands
        // it to showChannelSwitched as is.
        ObservableWrapper.wrapMessage(BaseModule.apiService.switchChannel(vo).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }

    /**
     * Delegates to module.fetchChannels with type 1; this method applies no schedulers or
     * lifecycle binding itself, so those depend on fetchChannels.
     */
    public void loadEntranceChannels(int parkId) {
        module.fetchChannels(parkId, 1, new SessionObserver<List>(activity) {
            @Override
            public void onNext(List lotChannelVos) {
                view.showEntranceChannels(lotChannelVos);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        });

    }

    /**
     * Entrance and exit lists arrive through separate observers, so both can be requested at once
     * and each fills its own list.
     */
    public void loadExitChannels(int parkId) {
        // Type 2 is used for exit channels. These results go to showExitChannels, while entrance
        // results go to showEntranceChannels.
        module.fetchChannels(parkId, 2, new SessionObserver<List>(activity) {
            @Override
            public void onNext(List lotChannelVos) {
                view.showExitChannels(lotChannelVos);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        });
    }
}
