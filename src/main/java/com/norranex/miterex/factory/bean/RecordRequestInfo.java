/*
 * Gathers the query for a page of records: start and end times as text, an optional verify state,
 * and a page index and page size.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;

public class RecordRequestInfo  implements Serializable  {
    public String EndTime;
    /**
     * VerifyState is an Integer, so it can stay null when no state is chosen, while PageIndex and
     * PageSize are primitives that default to 0.
     */
    public Integer VerifyState;
    public long PageIndex;
    public long PageSize;
    public String StartTime;

    public String getEndTime() {
        return EndTime;
    }

    /**
     * The fields are capitalised and the parameters are not, so the setters can assign without
     * this.
     */
    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public Integer getVerifyState() {
        return VerifyState;
    }

    public void setVerifyState(Integer verifyState) {
        VerifyState = verifyState;
    }

    public long getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(long pageIndex) {
        PageIndex = pageIndex;
    }

    public long getPageSize() {
        return PageSize;
    }

    public void setPageSize(long pageSize) {
        PageSize = pageSize;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }
}
