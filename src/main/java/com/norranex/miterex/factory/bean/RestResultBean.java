/*
 * Generic response envelope holding a numeric state, a message and a typed data payload. Its
 * getters and setters are plain, so state stays 0 and data null until set, and nothing here checks
 * them.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;

/**
 * 服务器返回结果的统一封装，state 为 200 时成功
 */
public class RestResultBean<T> implements Serializable {
    public int state;
    public String message;
    public T data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
