/*
 * Base RxJava Observer for API calls. onSubscribe opens the shared loading dialog when asked, and
 * onError or onComplete closes it, so a subclass that overrides them needs to call super or the
 * dialog stays up. Errors other than AppException are shown here as a toast of their message;
 * onNext is left to subclasses.
 */
package app.network;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.common.CommonUtils;
import app.util.AppException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求观察者：按需显示加载框；AppException 由子类提示，其他错误在这里提示。
 */
public abstract class SessionObserver<T> implements Observer<T> {
    public Context context;
    public boolean showProgressBar;

    public SessionObserver(Context context) {
        // Shows no loading dialog.
        this(context, false);
    }

    public SessionObserver(Context context, boolean showProgressBar) {
        this.context = context;
        this.showProgressBar = showProgressBar;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only an Activity can host the dialog; with another context type no dialog is shown, and
        // the later hide finds nothing to close.
        if (showProgressBar && context instanceof Activity) {
            CommonUtils.showLoading((Activity) context);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (showProgressBar) {
            // Safe to call even when no dialog was opened, because hideLoading checks for null.
            CommonUtils.hideLoading();
        }
        if (context != null && !(e instanceof AppException)) {
            // Network and parsing failures show their raw exception message; with a null context
            // nothing is shown.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
        if (showProgressBar) {
            CommonUtils.hideLoading();
        }
    }
}
