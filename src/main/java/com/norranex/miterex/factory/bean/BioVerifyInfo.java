/*
 * Holds a numeric result code with its explanation, a file URL, a type string, a cost, a request
 * ID and a ResultData payload of type ApiMarker. Field names start with capitals except cost, and
 * the accessors only copy values in and out.
 */
package com.norranex.miterex.factory.bean;

import app.face.callback.ApiMarker;

import java.io.Serializable;
import java.math.BigDecimal;

public class BioVerifyInfo implements Serializable {
    public long Result;
    public String ResultExplain;
    public String FileUrl;
    public String Type;
    public BigDecimal cost;
    /**
     * Java serialization of a BioVerifyInfo succeeds only if the object in ResultData is itself
     * serializable or null.
     */
    public ApiMarker ResultData;
    public String RequestID;

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.FileUrl = fileUrl;
    }

    public String getRequestID() {
        return RequestID;
    }

    public void setRequestID(String requestID) {
        this.RequestID = requestID;
    }

    public ApiMarker getResultData() {
        return ResultData;
    }

    public void setResultData(ApiMarker resultData) {
        this.ResultData = resultData;
    }

    public long getResult() {
        return Result;
    }

    public void setResult(long result) {
        Result = result;
    }

    public String getResultExplain() {
        return ResultExplain;
    }

    public void setResultExplain(String resultExplain) {
        ResultExplain = resultExplain;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }


}
