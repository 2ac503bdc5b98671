/*
 * Connects an IManageView to gate, entrance, exit and payment requests on BaseModule.apiService.
 * Each request method runs its call on Schedulers.io(), observes on the main thread and binds to
 * DESTROY through parkModule.activity. Its SessionObserver sends success to a view method; on
 * failure it runs base handling, calls hideLoading and toasts AppException messages. Every method
 * but requestEntrance goes through ObservableWrapper.wrap or wrapMessage. requestEntrance instead
 * maps the raw response through ParkModule.parseEnterResult. The static observer classes take the
 * presenter and read presenter.view when results arrive.
 */
package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import android.app.Activity;
import android.content.Context;

import app.network.SessionObserver;
import app.util.rx.observable.ObservableWrapper;
import app.util.AppException;

import com.melrero.parkmanage.data.CarEnterRequestVo;
import com.melrero.parkmanage.data.CarEnterVo;
import com.melrero.parkmanage.data.CarExitRequestVo;
import com.melrero.parkmanage.data.EntranceOrExitResponse;
import com.melrero.parkmanage.data.response.ConfirmOutResponse;
import com.melrero.parkmanage.data.response.ExitBill;
import com.melrero.parkmanage.data.response.RequestEnterRep;
import com.melrero.parkmanage.data.response.RequestExitRes;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.module.ParkModule;
import com.melrero.parkmanage.request.ExitNoRecordVo;
import com.melrero.parkmanage.view.IManageView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ManagePresenter extends BasePresenter<IManageView> {
    /**
     * Supplies the RxAppCompatActivity used for bindUntilEvent, since BasePresenter.activity is a
     * plain Activity without that method.
     */
    public ParkModule parkModule;

    public ManagePresenter(Activity activity, IManageView iManageView) {
        super(activity, iManageView);
        // BaseModule casts the activity, so it must be an RxAppCompatActivity or construction
        // throws ClassCastException.
        this.parkModule = new ParkModule(activity);
    }

    /**
     * 提交收款
     */
    public void submitExit(ExitBill bill) {
        // true goes in the slot the named observers call showProgressBar; the Object result is
        // passed unchanged to the view.
        SessionObserver<Object> observer = new SessionObserver<Object>(activity, true) {
            @Override
            public void onNext(Object entity) {
                view.showCompletion(entity);
            }

            @Override
            public void onError(Throwable e) {
                // Base handling sees the error first, before the view is touched.
                super.onError(e);
                // hideLoading runs for every failure, after base handling and before the
                // AppException toast.
                CommonUtils.hideLoading();
                if (e instanceof AppException) {
                    view.showToast(e.getMessage());
                }
            }
        };
        // Uses wrapMessage like controlGate, not wrap as requestExit does; the bill is sent as
        // given.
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
        // Built with the true flag; the RequestExitRes goes to showRequestExitResult, and failures
        // clear loading before the AppException toast.
        SessionObserver<RequestExitRes> observer = new SessionObserver<RequestExitRes>(activity, true) {
            @Override
            public void onNext(RequestExitRes entity) {
                view.showRequestExitResult(entity);
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs first, for every error type.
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

    /**
     * Sends a gate command for one channel; channelId and action reach apiService.controlGate as
     * given, with no range check here.
     */
    public void controlGate(int channelId, int action) {
        // Passes false in the progress slot; onError still calls hideLoading on every failure,
        // whatever that flag is.
        SessionObserver<Object> observer = new SessionObserver<Object>(activity, false) {
            @Override
            public void onNext(Object entity) {
                view.showGateResult(entity);
            }

            @Override
            public void onError(Throwable e) {
                // Base handling comes before hideLoading and the toast, for every error.
                super.onError(e);
                CommonUtils.hideLoading();
                if (e instanceof AppException) {
                    view.showToast(e.getMessage());
                }
            }
        };
        // Uses wrapMessage, where requestExit uses wrap.
        ObservableWrapper.wrapMessage(BaseModule.apiService.controlGate(channelId, action)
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
        // No ObservableWrapper here: map(ParkModule::parseEnterResult) unwraps the HttpResult
        // itself, and because map sits after observeOn, parsing runs on the main thread. A code-0
        // reply reaches onNext with its msg copied on. Code 120 throws AppErrorException and any
        // other non-zero code throws AppException; both arrive in RequestEntranceObserver.onError,
        // which toasts only AppException instances.
        BaseModule.apiService.requestEntrance(vo)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ParkModule::parseEnterResult)
                .compose(parkModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new RequestEntranceObserver(this, activity, false));
    }

    /**
     * 确认入场
     */
    public void confirmEntrance(CarEnterVo vo) {
        // Subscribes a named ConfirmEntranceObserver with this presenter, the activity and
        // showProgressBar false.
        ObservableWrapper.wrap(BaseModule.apiService.confirmEntrance(vo)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(parkModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ConfirmEntranceObserver(this, activity, false));
    }

    /**
     * 无入场记录出场
     */
    public void noRecordExit(ExitNoRecordVo vo) {
        // Same chain as confirmEntrance, with a NoRecordExitObserver and showProgressBar false.
        ObservableWrapper.wrap(BaseModule.apiService.noRecordExit(vo)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(parkModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NoRecordExitObserver(this, activity, false));
    }

    /**
     * The success string goes to showCarEdited. There is no hideLoading call here, only the
     * AppException toast after base handling.
     */
    public static class EditCarObserver extends SessionObserver<String> {
        /**
         * Kept so the callbacks read presenter.view at delivery time.
         */
        public final ManagePresenter presenter;
        /**
         * showProgressBar is handed straight to SessionObserver.
         */
        public EditCarObserver(ManagePresenter presenter, Context context, boolean showProgressBar) {
            super(context, showProgressBar);
            this.presenter=presenter;
        }
        @Override
        public void onNext(String entity) { presenter.view.showCarEdited(entity); }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }

    /**
     * Entrance or exit observer, built without a context. Failures run base handling, then
     * hideLoading.
     */
    public static class EntranceOrExitObserver extends SessionObserver<EntranceOrExitResponse> {
        protected EntranceOrExitObserver() { super(null); }
        @Override
        public void onNext(EntranceOrExitResponse entity) {
            throw null;
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            CommonUtils.hideLoading();
            if (e instanceof AppException) {
                throw null;
            }
        }
    }

    /**
     * Entrance or exit observer, built without a context. Failures run base handling, then
     * hideLoading.
     */
    public static class OtherEntranceOrExitObserver extends SessionObserver<EntranceOrExitResponse> {
        protected OtherEntranceOrExitObserver() { super(null); }
        @Override
        public void onNext(EntranceOrExitResponse entity) {
            throw null;
        }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            CommonUtils.hideLoading();
            if (e instanceof AppException) {
                throw null;
            }
        }
    }

    /**
     * The result goes to showEntranceOrExitResult. Every failure calls hideLoading, and an
     * AppException also shows a toast.
     */
    public static class NoRecordExitObserver extends SessionObserver<EntranceOrExitResponse> {
        /**
         * Held so the callbacks reach presenter.view when the result arrives.
         */
        public final ManagePresenter presenter;

        /**
         * noRecordExit creates it with this presenter, its activity and false.
         */
        public NoRecordExitObserver(ManagePresenter presenter, Context context, boolean showProgressBar) {
            super(context, showProgressBar);
            this.presenter = presenter;
        }

        @Override
        public void onNext(EntranceOrExitResponse entity) {
            presenter.view.showEntranceOrExitResult(entity);
        }

        @Override
        public void onError(Throwable e) {
            // Base handling goes first so it sees the error before the view changes; errors that
            // are not AppException end after hideLoading without a toast.
            super.onError(e);
            CommonUtils.hideLoading();
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }

    /**
     * The result goes to showEntranceResult. Every failure calls hideLoading after base handling, and
     * an AppException also shows a toast.
     */
    public static class ConfirmEntranceObserver extends SessionObserver<EntranceOrExitResponse> {
        /**
         * Held so the callbacks reach presenter.view at delivery time.
         */
        public final ManagePresenter presenter;
        /**
         * confirmEntrance creates it with showProgressBar false; onError calls hideLoading
         * regardless of the flag.
         */
        public ConfirmEntranceObserver(ManagePresenter presenter, Context context, boolean showProgressBar) {
            super(context, showProgressBar);
            this.presenter=presenter;
        }
        @Override
        public void onNext(EntranceOrExitResponse entity) { presenter.view.showEntranceResult(entity); }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            CommonUtils.hideLoading();
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }

    /**
     * The result goes to showConfirmOutResult. Every failure calls hideLoading, and an AppException
     * also shows a toast.
     */
    public static class ConfirmExitObserver extends SessionObserver<ConfirmOutResponse> {
        /**
         * Held so the callbacks reach presenter.view when the result arrives.
         */
        public final ManagePresenter presenter;

        /**
         * showProgressBar goes straight to SessionObserver; hideLoading in onError runs regardless
         * of it.
         */
        public ConfirmExitObserver(ManagePresenter presenter, Context context, boolean showProgressBar) {
            super(context, showProgressBar);
            this.presenter = presenter;
        }

        @Override
        public void onNext(ConfirmOutResponse entity) {
            presenter.view.showConfirmOutResult(entity);
        }

        @Override
        public void onError(Throwable e) {
            // Base handling runs first, then hideLoading, then the toast check.
            super.onError(e);
            CommonUtils.hideLoading();
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }

    /**
     * The result goes to showRequestEnterResult. Every failure calls hideLoading after base
     * handling, and an AppException also shows a toast.
     */
    public static class RequestEntranceObserver extends SessionObserver<RequestEnterRep> {
        /**
         * Held so the callbacks reach presenter.view at delivery time.
         */
        public final ManagePresenter presenter;
        /**
         * requestEntrance creates it with false; onNext receives the payload after
         * parseEnterResult, with the envelope's msg already set on it.
         */
        public RequestEntranceObserver(ManagePresenter presenter, Context context, boolean showProgressBar) {
            super(context, showProgressBar);
            this.presenter=presenter;
        }
        @Override
        public void onNext(RequestEnterRep entity) { presenter.view.showRequestEnterResult(entity); }
        @Override
        public void onError(Throwable e) {
            // Errors thrown by parseEnterResult inside map arrive here, as do request errors; code
            // 120's AppErrorException is toasted only if it is an AppException.
            super.onError(e);
            CommonUtils.hideLoading();
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }

    /**
     * The List goes to showFreeOutCauses. Every failure calls hideLoading, and an AppException also
     * shows a toast.
     */
    public static class FreeOutCausesObserver extends SessionObserver<List> {
        /**
         * Held so the callbacks reach presenter.view when the list arrives.
         */
        public final ManagePresenter presenter;
        public FreeOutCausesObserver(ManagePresenter presenter, Context context, boolean showProgressBar) {
            super(context, showProgressBar);
            this.presenter=presenter;
        }
        /**
         * Raw List, so no element type is fixed here; the view gets the list as delivered.
         */
        @Override
        public void onNext(List entity) { presenter.view.showFreeOutCauses(entity); }
        @Override
        public void onError(Throwable e) {
            // Base handling first, then hideLoading, then the toast check.
            super.onError(e);
            CommonUtils.hideLoading();
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }

    /**
     * The result object goes to showAcknowledgement. Every failure calls hideLoading after base
     * handling, and an AppException also shows a toast.
     */
    public static class FreeExitObserver extends SessionObserver<Object> {
        /**
         * Held so the callbacks reach presenter.view at delivery time.
         */
        public final ManagePresenter presenter;
        public FreeExitObserver(ManagePresenter presenter, Context context, boolean showProgressBar) {
            super(context, showProgressBar);
            this.presenter=presenter;
        }
        /**
         * The result is passed as an Object, with no cast or check here.
         */
        @Override
        public void onNext(Object entity) { presenter.view.showAcknowledgement(entity); }
        @Override
        public void onError(Throwable e) {
            // Base handling first, then hideLoading, then the toast check.
            super.onError(e);
            CommonUtils.hideLoading();
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }

    /**
     * The List goes to showControlDevices. Every failure calls hideLoading, and an AppException
     * also shows a toast.
     */
    public static class ControlDevicesObserver extends SessionObserver<List> {
        /**
         * Held so the callbacks reach presenter.view when the list arrives.
         */
        public final ManagePresenter presenter;

        public ControlDevicesObserver(ManagePresenter presenter, Context context, boolean showProgressBar) {
            super(context, showProgressBar);
            this.presenter = presenter;
        }

        /**
         * Raw List, passed to the view as delivered, with no element type fixed here.
         */
        @Override
        public void onNext(List entity) {
            presenter.view.showControlDevices(entity);
        }

        @Override
        public void onError(Throwable e) {
            // Base handling first, then hideLoading for every error, then the toast only for
            // AppException.
            super.onError(e);
            CommonUtils.hideLoading();
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }
}
