/*
 * Connects the notification screen to the server: marking a message read, paging the subscription
 * list and the message log, and submitting a new subscription. Each method builds a
 * SessionObserver, sends one BaseModule.apiService request on the io scheduler, observes on the
 * main thread and binds to activity DESTROY through module.activity, so view calls stop once the
 * activity is destroyed. Every error passes through the base SessionObserver handler before
 * AppException messages are shown as toasts.
 */
package com.melrero.parkmanage.presenter;

import android.app.Activity;

import app.util.AppException;
import app.network.SessionObserver;
import app.util.rx.observable.ObservableWrapper;

import com.melrero.parkmanage.data.MessageLogListResult;
import com.melrero.parkmanage.data.PkWatcherSubscribeNotify;
import com.melrero.parkmanage.data.SubscribeNotifyListResult;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.module.SubscribeNotifyModule;
import com.melrero.parkmanage.view.ISubscribeNotifyView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for notification subscriptions, marking messages read and message logs. Lifecycle
 * binding uses SubscribeNotifyModule's provider.
 */
public class SubscribeNotifyPresenter extends BasePresenter<ISubscribeNotifyView> {
    /**
     * Created in the constructor; only its activity is used in this file, for the lifecycle
     * binding of every request.
     */
    public SubscribeNotifyModule module;

    public SubscribeNotifyPresenter(Activity activity, ISubscribeNotifyView view) {
        super(activity, view);
        module = new SubscribeNotifyModule(activity);
    }

    /**
     * 标记消息已读
     */
    public void markMessageRead(int messageId, int readState) {
        // The Integer returned by markMessageRead is shown as the notify count, so the displayed
        // count is the server's value, not one adjusted locally by this presenter.
        SessionObserver<Integer> observer = new SessionObserver<Integer>(activity) {
            @Override
            public void onNext(Integer count) {
                view.showNotifyCount(count);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        };
        ObservableWrapper.wrap(BaseModule.apiService.markMessageRead(messageId, readState).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }

    /**
     * 读取订阅列表
     */
    public void loadSubscribeNotifies(int staffId, int status, String queryText, String startTime, String endTime, int pageIndex, int pageSize) {
        // All seven filter and paging values go to getSubscribeNotifies unchanged, and the whole
        // SubscribeNotifyListResult goes to the view.
        SessionObserver<SubscribeNotifyListResult> observer = new SessionObserver<SubscribeNotifyListResult>(activity) {
            @Override
            public void onNext(SubscribeNotifyListResult list) {
                view.showSubscribeNotifies(list);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        };
        ObservableWrapper.wrap(BaseModule.apiService.getSubscribeNotifies(staffId, status, queryText, startTime, endTime,
                pageIndex, pageSize).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }

    /**
     * 读取消息日志
     */
    public void loadMessageLogs(int staffId, int index, int pageSize) {
        // index and pageSize are passed through; no page state is kept, so the caller supplies the
        // next index on each call.
        SessionObserver<MessageLogListResult> observer = new SessionObserver<MessageLogListResult>(activity) {
            @Override
            public void onNext(MessageLogListResult result) {
                view.showMessageLogs(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                }
            }
        };
        ObservableWrapper.wrap(BaseModule.apiService.getMessageLogs(staffId, index, pageSize).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }

    /**
     * 订阅消息
     */
    public void subscribe(PkWatcherSubscribeNotify watcher) {
        // The server's Integer is ignored: a successful reply sets the unread count to 1 through
        // refreshUnreadCount, and an AppException sets it to 0 after the toast; other errors leave
        // the count unchanged.
        SessionObserver<Integer> observer = new SessionObserver<Integer>(activity) {
            // Declared on the anonymous class, so it can only be called from inside this observer.
            public void refreshUnreadCount() {
                view.showUnreadCount(1);
            }

            @Override
            public void onNext(Integer res) {

                refreshUnreadCount();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (ex instanceof AppException) {
                    view.showToast(ex.getMessage());
                    view.showUnreadCount(0);
                }
            }
        };
        ObservableWrapper.wrap(BaseModule.apiService.subscribeNotify(watcher).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(module.activity.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(observer);
    }
}
