/*
 * Checks the result rules of ObservableWrapper and ParkModule.parseEnterResult on HttpResult
 * values built by hand. Each result goes in through Observable.just, and its failure is read back
 * from a TestObserver. result builds the HttpResult, unwrap picks wrap or wrapMessage by a flag,
 * and error subscribes, asserts that no value came and returns the first error.
 */
package com.melrero.parkmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.util.AppErrorException;
import app.util.AppException;
import app.util.rx.observable.ObservableWrapper;

import com.melrero.parkmanage.base.HttpResult;
import com.melrero.parkmanage.data.response.RequestEnterRep;
import com.melrero.parkmanage.module.ParkModule;

import io.reactivex.Observable;

import org.junit.Test;

/**
 * The result layer under every job: code 0 gives the data (wrap) or the msg (wrapMessage), 120
 * (session gone) an AppErrorException, any other code an AppException with the server's msg.
 */
public class ResultRulesTest {

    @Test
    public void codeZeroGivesDataOrMessageAndMissingDataIsRefused() {
        // With code 0, wrap gives the data, while wrapMessage gives the msg even when the data is
        // null.
        assertEquals("data", ObservableWrapper.wrap(Observable.just(result(0, "成功", "data"))).blockingFirst());
        assertEquals("验证码已发送", ObservableWrapper.wrapMessage(Observable.just(result(0, "验证码已发送", null))).blockingFirst());
        // Code 0 with null data fails under wrap instead of emitting a value.
        Throwable none = error(unwrap(true, result(0, "成功", null)));
        assertTrue(none instanceof AppException);
        assertEquals("未获取到", none.getMessage());
    }

    /** Also: two failures in flight at once (two requests of one screen) keep their own messages. */
    @Test
    public void code120IsSessionErrorAndOtherCodesCarryTheServerMessage() {
        // Runs every check through both wrap and wrapMessage.
        for (boolean data : new boolean[]{true, false}) {
            Throwable session = error(unwrap(data, result(120, "登录已失效", null)));
            // The data here is not null, yet code 1 still fails with the server's msg.
            Throwable refused = error(unwrap(data, result(1, "入场通道不属于该车场", "ignored")));
            // A second pair fails with other messages before the asserts; its errors are dropped,
            // and the asserts show that the first pair kept their own.
            error(unwrap(!data, result(120, "请重新登录", null)));
            error(unwrap(!data, result(1, "出场通道不属于该车场", null)));
            assertTrue(session instanceof AppErrorException);
            assertEquals("登录已失效", session.getMessage());
            assertTrue(refused instanceof AppException);
            assertEquals("入场通道不属于该车场", refused.getMessage());
        }
    }

    @Test
    public void parseEnterResultCopiesTheMessageOntoTheDataOrThrowsByCode() throws Exception {
        RequestEnterRep rep = new RequestEnterRep();
        // The same object comes back, with the result's msg copied onto it.
        assertSame(rep, ParkModule.parseEnterResult(result(0, "允许入场", rep)));
        assertEquals("允许入场", rep.msg);
        try {
            ParkModule.parseEnterResult(result(120, "登录已失效", null));
            fail();
        } catch (AppErrorException e) {
            assertEquals("登录已失效", e.getMessage());
        }
        try {
            ParkModule.parseEnterResult(result(1, "车位已满，禁止入场", null));
            fail();
        } catch (AppException e) {
            assertEquals("车位已满，禁止入场", e.getMessage());
        }
    }

    private static <T> HttpResult<T> result(int code, String msg, T data) {
        HttpResult<T> result = new HttpResult<>();
        result.code = code;
        result.msg = msg;
        result.data = data;
        return result;
    }

    private static Observable<?> unwrap(boolean data, HttpResult<Object> result) {
        return data ? ObservableWrapper.wrap(Observable.just(result)) : ObservableWrapper.wrapMessage(Observable.just(result));
    }

    private static Throwable error(Observable<?> observable) {
        // Observable.just emits as soon as test() subscribes, so the errors are there without
        // waiting.
        return observable.test().assertNoValues().errors().get(0);
    }
}
