/*
 * Carries a biz_token string and a base64 image string together, with plain getters and setters
 * and no checks on either value; being Serializable, it can travel through Java serialization.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;

/**
 * Token 获取Bean封装
 */

public class BioAuthenTokenBean implements Serializable {
    /*
    令牌
     */
    public String biz_token;
    /*
    相片图的base64串
     */
    public String imageStr;

    public String getBiz_token() {
        return biz_token;
    }

    public void setBiz_token(String biz_token) {
        this.biz_token = biz_token;
    }

    public String getImageStr() {
        return imageStr;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }
}
