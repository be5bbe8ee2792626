/*
 * Collects the inputs for a picture comparison: a token, url, number and sign, a comparison type,
 * a name, the profile and person picture values as strings, and an isVerify flag that starts
 * false.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;

/**
 * 人脸比对图片类信息
 */

public class VerifyPicInfo implements Serializable {
    /**
     * The field is named isVerify, but its accessors are setVerify and isVerify(), so JavaBeans
     * naming derives the property name verify from them; the field itself is also public.
     */
    public boolean isVerify=false;
    public String token;
    public String url;
    public String number;
    public String sign;
    public String comparisonType;//比较图片类型
    public String name;//姓名
    /**
     * profileBitmap and personBitmapFile are Strings; this class never loads or checks them.
     */
    public String profileBitmap;//档案图片
    public String personBitmapFile;//人脸图片文件

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public String getProfileBitmap() {
        return profileBitmap;
    }

    public void setProfileBitmap(String profileBitmap) {
        this.profileBitmap = profileBitmap;
    }

    public String getComparisonType() {
        return comparisonType;
    }

    public void setComparisonType(String comparisonType) {
        this.comparisonType = comparisonType;
    }

    public String getPersonBitmapFile() {
        return personBitmapFile;
    }

    public void setPersonBitmapFile(String personBitmapFile) {
        this.personBitmapFile = personBitmapFile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVerify() {
        return isVerify;
    }
}
