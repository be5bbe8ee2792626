/*
 * Plain serializable carrier: the two setters fill oldPW and newPW, which this class neither reads
 * back nor checks.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;

/**
 * 修改密码的请求参数
 */
public class ChangePasswordBean implements Serializable {
    public String oldPW;
    public String newPW;

    public void setOldPW(String oldPW) {
        this.oldPW = oldPW;
    }

    public void setNewPW(String newPW) {
        this.newPW = newPW;
    }
}
