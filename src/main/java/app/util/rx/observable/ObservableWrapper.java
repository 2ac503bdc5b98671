/*
 * Turns HttpResult streams into streams of their data or message. Any exception thrown inside map
 * reaches the subscriber as onError. There SessionObserver skips its own toast for AppException,
 * so server messages are left for subclasses to show.
 */
package app.util.rx.observable;

import app.util.AppErrorException;
import app.util.AppException;

import com.melrero.parkmanage.base.HttpResult;

import io.reactivex.Observable;

/**
 * 拆开接口结果：code 0 成功，120 抛 AppErrorException，其他抛带服务端 msg 的 AppException。
 */
public class ObservableWrapper {

    /** 成功时发出 data；data 为空时抛 AppException(0)（未获取到） */
    public static <T> Observable<T> wrap(Observable<HttpResult<T>> observable) {
        // The code is checked before the data, so a failed reply that still carries data results
        // in an error.
        return observable.map(result -> {
            check(result);
            if (result.getData() == null) throw new AppException(0);
            return result.getData();
        });
    }

    /** 成功时发出 msg */
    public static Observable<String> wrapMessage(Observable<? extends HttpResult<?>> observable) {
        return observable.map(result -> {
            check(result);
            return result.getMsg();
        });
    }

    public static void check(HttpResult<?> result) {
        // 120 is tested first; otherwise the general non-zero branch would catch it and throw a
        // plain AppException.
        if (result.getCode() == 120) {
            throw new AppErrorException(result.getMsg());
        } else if (result.getCode() != 0) {
            throw new AppException(result.getMsg());
        }
    }
}
