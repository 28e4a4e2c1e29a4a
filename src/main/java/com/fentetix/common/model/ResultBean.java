/*
 * Typed reply envelope that is read only through getters; nothing in the class sets its fields.
 */
package com.fentetix.common.model;

import java.io.Serializable;

/**
 * Server envelope: code 200 is success, msg the message, data the payload.
 */
public class ResultBean<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // A null message comes back as an empty string.
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
