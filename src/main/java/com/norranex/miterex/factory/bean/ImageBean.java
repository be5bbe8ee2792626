/*
 * Serializable carrier of one url, the address from which the uploaded image can be read back.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;

/**
 * 上传图片的返回结果
 */
public class ImageBean implements Serializable {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
