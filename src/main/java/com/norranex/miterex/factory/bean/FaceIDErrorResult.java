/*
 * A plain Serializable holder of three values whose accessors copy them in and out unchanged; it
 * matches IDCardVerifyErrorMsg field for field, so one can be turned into the other by copying
 * each field.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;

/**
 * 比对接口错误返回码
 */

public class FaceIDErrorResult implements Serializable{
    /**
     * 错误内容和详情
     */
    public String error;
    /**
     * 当前人脸识别请求ID，用于错误信息查询处理
     */
    public String request_id;
    /**
     * 处理接口所耗时
     */
    public long time_used;

    public String getError() {
        return error;
    }

    public String getRequest_id() {
        return request_id;
    }

    public long getTime_used() {
        return time_used;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRequest_id(String requst_id) {
        this.request_id = requst_id;
    }

    public void setTime_used(long time_used) {
        this.time_used = time_used;
    }
}
