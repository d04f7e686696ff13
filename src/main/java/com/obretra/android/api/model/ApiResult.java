package com.obretra.android.api.model;

/**
 * The server's answer: code (200 is success) and message.
 */
public class ApiResult {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
