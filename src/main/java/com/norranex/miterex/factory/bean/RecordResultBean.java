/*
 * Wraps one BusinessID, which reads -1 until a setter or a direct assignment replaces it.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;

public class RecordResultBean implements Serializable {
    public  long BusinessID=-1;

    public long getBusinessID() {
        return BusinessID;
    }

    public void setBusinessID(long businessID) {
        BusinessID = businessID;
    }
}
