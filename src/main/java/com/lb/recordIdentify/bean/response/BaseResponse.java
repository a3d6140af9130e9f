package com.lb.recordIdentify.bean.response;

/**
 * The app server's reply: {code, message, data}; code 200 is success.
 */
public class BaseResponse<T> {

    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
