/*
 * Read-only carrier of the server's error message and its state, which here is a string; both stay
 * null until filled.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;

/**
 * 请求失败时服务器返回的错误信息
 */
public class ErrorResponseBean implements Serializable {
    public String message;
    public String state;

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }
}
