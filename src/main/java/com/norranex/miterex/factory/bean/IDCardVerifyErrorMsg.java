/*
 * A Serializable holder for an error string, a request id and a time_used count, whose accessors
 * store and return values unchanged; it mirrors FaceIDErrorResult field for field, so the two can
 * be mapped by copying each field.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;

public class IDCardVerifyErrorMsg implements Serializable {
    /*
    错误码
    错误信息及相关描述
     */
    public String error;
    /*
    当前人脸识别请求 ID，用于错误信息查询处理
     */
    public String request_id;
    /*
    处理接口所耗时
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

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setTime_used(long time_used) {
        this.time_used = time_used;
    }
}
