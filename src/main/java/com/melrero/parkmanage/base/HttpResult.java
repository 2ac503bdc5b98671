/*
 * Gson-filled wrapper around every ApiService reply; ObservableWrapper.check reads code before
 * data is used.
 */
package com.melrero.parkmanage.base;

/**
 * 接口返回结果：code 0 成功，msg 为提示，data 为数据
 */
public class HttpResult<T> {

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
