/*
 * Connects an IAccountView to account requests on BaseModule.apiService. Each request method runs
 * its call on Schedulers.io(), observes on the main thread and binds to the activity's DESTROY
 * event through accountModule.activity. A SessionObserver then sends success to a view method and
 * toasts AppException messages. The static observer classes follow the same pattern: they take the
 * presenter as a constructor argument and read presenter.view when results arrive.
 */
package com.melrero.parkmanage.presenter;

import app.common.CommonUtils;

import android.app.Activity;
import android.content.Context;

import app.network.SessionObserver;
import app.util.rx.observable.ObservableWrapper;
import app.util.AppException;

import com.melrero.parkmanage.data.LoginResponse;
import com.melrero.parkmanage.data.ParamVo;
import com.melrero.parkmanage.data.UpdateBean;
import com.melrero.parkmanage.data.response.WorkStatistic;
import com.melrero.parkmanage.module.AccountModule;
import com.melrero.parkmanage.module.BaseModule;
import com.melrero.parkmanage.request.PwdForgetVo;
import com.melrero.parkmanage.view.IAccountView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AccountPresenter extends BasePresenter<IAccountView> {
    /**
     * Its activity field is this presenter's activity cast to RxAppCompatActivity. Every request
     * here binds to DESTROY through it, because BasePresenter.activity is a plain Activity without
     * bindUntilEvent.
     */
    public AccountModule accountModule;

    public AccountPresenter(Activity activity, IAccountView view) {
        super(activity, view);
        // An activity that is not an RxAppCompatActivity fails here with ClassCastException from
        // BaseModule's cast.
        accountModule = new AccountModule(activity);
    }


    /**
     * 请求重置密码
     *
     * @param vcode    验证码
     * @param phone    电话号码
     * @param pwd      新密码
     * @param userName 用户名
     */
    public void resetPassword(String vcode, String phone, String pwd, String userName) {
        // Built with the one-argument SessionObserver constructor, unlike logout's, so no progress
        // flag is passed; the reply is read as a LoginResponse.
        SessionObserver<LoginResponse> observer = new SessionObserver<LoginResponse>(activity) {
            @Override
            public void onNext(LoginResponse entity) {
                view.showPasswordReset(entity);
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs first for every error; only AppException messages are then
                // toasted, so other failures show nothing from this method.
                super.onError(e);
                if (e instanceof AppException) {
                    view.showToast(e.getMessage());
                }
            }
        };
        // The request body carries the user name as account plus phone, new password and
        // verification code, set as given with no null or empty checks here.
        PwdForgetVo vo = new PwdForgetVo();
        vo.setAccount(userName);
        vo.setPhone(phone);
        vo.setPwd(pwd);
        vo.setVcode(vcode);
        // Work runs on Schedulers.io(), results are observed on the main thread, and the stream stops
        // at activity DESTROY.
        ObservableWrapper.wrap(BaseModule.apiService.resetPassword(vo)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(accountModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Logs out the given staff id; the true argument fills the constructor slot that the named
     * observers call showProgressBar.
     */
    public void logout(int staffId) {
        SessionObserver<String> observer = new SessionObserver<String>(activity, true) {
            @Override
            public void onNext(String entity) {
                // The success string goes to showLogoutResult.
                view.showLogoutResult(entity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // hideLoading runs for every failure type, after base handling and before the
                // AppException check.
                CommonUtils.hideLoading();
                if (e instanceof AppException) {
                    view.showToast(e.getMessage());
                }
            }
        };
        // Uses wrapMessage, where resetPassword uses wrap.
        ObservableWrapper.wrapMessage(BaseModule.apiService.logout(staffId)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(accountModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * 检查版本更新
     */
    public void queryVersion(ParamVo vo) {
        // Unlike resetPassword and logout, the observer here is a named static class, given this
        // presenter, the activity as context and showProgressBar true.
        ObservableWrapper.wrap(BaseModule.apiService.checkVersion(vo)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(accountModule.activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new VersionObserver(this, activity, true));
    }

    /**
     * The LoginResponse goes to showLoginResult, and AppException messages are toasted after base
     * handling; this class makes no hideLoading call.
     */
    public static class LoginObserver extends SessionObserver<LoginResponse> {
        /**
         * Kept so callbacks can reach presenter.view, which is read at delivery time, not at
         * construction.
         */
        public final AccountPresenter presenter;
        public LoginObserver(AccountPresenter presenter, Context context) {
            super(context);
            this.presenter=presenter;
        }
        @Override
        public void onNext(LoginResponse entity) { presenter.view.showLoginResult(entity); }
        @Override
        public void onError(Throwable e) {
            // super.onError comes first so SessionObserver's own handling runs for every error
            // before the toast check.
            super.onError(e);
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }

    /**
     * The success string goes to showSmsCodeSent. AppException messages are toasted after the base
     * onError runs.
     */
    public static class SmsCodeObserver extends SessionObserver<String> {
        public final AccountPresenter presenter;
        /**
         * The context goes to SessionObserver; no progress flag is passed.
         */
        public SmsCodeObserver(AccountPresenter presenter, Context context) {
            super(context);
            this.presenter=presenter;
        }
        @Override
        public void onNext(String entity) { presenter.view.showSmsCodeSent(entity); }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }

    public static class StringObserver extends SessionObserver<String> {
        /**
         * Passes a null context to SessionObserver.
         */
        protected StringObserver() { super(null); }
        @Override
        public void onNext(String entity) { throw null; }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof AppException) { throw null; }
        }
    }

    /**
     * The success string goes to the view's showMessage, and AppException messages are toasted
     * after base handling.
     */
    public static class ChangePwdObserver extends SessionObserver<String> {
        public final AccountPresenter presenter;
        public ChangePwdObserver(AccountPresenter presenter, Context context) {
            super(context);
            this.presenter=presenter;
        }
        @Override
        public void onNext(String entity) { presenter.view.showMessage(entity); }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }

    public static class OtherStringObserver extends SessionObserver<String> {
        /**
         * Passes a null context to SessionObserver.
         */
        protected OtherStringObserver() { super(null); }
        @Override
        public void onNext(String entity) { throw null; }
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e instanceof AppException) { throw null; }
        }
    }

    /**
     * 8.工作统计
     */
    public static class WorkStatisticObserver extends SessionObserver<WorkStatistic> {
        /**
         * Held so the callbacks read presenter.view when the statistic arrives.
         */
        public final AccountPresenter presenter;
        /**
         * showProgressBar is handed straight to SessionObserver; onError calls hideLoading
         * whatever this flag was.
         */
        public WorkStatisticObserver(AccountPresenter presenter, Context context, boolean showProgressBar) {
            super(context, showProgressBar);
            this.presenter=presenter;
        }

        @Override
        public void onNext(WorkStatistic entity) { presenter.view.showWorkStatistic(entity); }

        @Override
        public void onError(Throwable e) {
            // Failure order: base handling, then hideLoading for every error, then a toast only
            // for AppException, so other errors close the loading state silently.
            super.onError(e);
            CommonUtils.hideLoading();
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }

    /**
     * Success goes to showUpdate. Every failure calls hideLoading, and an AppException also shows a
     * toast.
     */
    public static class VersionObserver extends SessionObserver<UpdateBean> {
        /**
         * Held so onNext and onError reach presenter.view at delivery time.
         */
        public final AccountPresenter presenter;
        /**
         * queryVersion creates it with the presenter, its activity and true.
         */
        public VersionObserver(AccountPresenter presenter, Context context, boolean showProgressBar) {
            super(context, showProgressBar);
            this.presenter=presenter;
        }
        @Override
        public void onNext(UpdateBean entity) { presenter.view.showUpdate(entity); }
        @Override
        public void onError(Throwable e) {
            // Base handling runs before hideLoading, so it sees the error while the loading state
            // is still up.
            super.onError(e);
            CommonUtils.hideLoading();
            if (e instanceof AppException)
                presenter.view.showToast(e.getMessage());
        }
    }
}
