/*
 * Holds identity card fields as strings: card number, name, address, sex, organization, expiry
 * date, nation and birthday, plus a head image URL and two image URL and OCR id pairs named
 * portraitFace and nationalEmblem. Every accessor stores or returns the field unchanged, so
 * nothing is parsed or validated here and null is allowed everywhere. The class does not implement
 * Serializable, unlike the record and error beans beside it.
 */
package com.norranex.miterex.factory.bean;

public class IdCardInfoBean {

    public String idCard;
    public String name;
    public String address;
    public String sex;
    public String organization;
    public String expiryDate;
    /**
     * 民族
     */
    public String nation;
    /**
     * birthday and expiryDate are plain strings, so comparing or formatting them needs parsing by
     * the caller.
     */
    public String birthday;
    /**
     * headImageUrl is a separate field from portraitFaceImageUrl; no setter copies one into the
     * other.
     */
    public String headImageUrl;
    public String portraitFaceImageUrl;
    public String nationalEmblemImageUrl;
    public String portraitFaceOcrId;
    public String nationalEmblemOcrId;

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getNationalEmblemImageUrl() {
        return nationalEmblemImageUrl;
    }

    public String getNationalEmblemOcrId() {
        return nationalEmblemOcrId;
    }

    public String getOrganization() {
        return organization;
    }

    public String getPortraitFaceImageUrl() {
        return portraitFaceImageUrl;
    }

    public String getPortraitFaceOcrId() {
        return portraitFaceOcrId;
    }

    public String getSex() {
        return sex;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNationalEmblemImageUrl(String nationalEmblemImageUrl) {
        this.nationalEmblemImageUrl = nationalEmblemImageUrl;
    }

    public void setNationalEmblemOcrId(String nationalEmblemOcrId) {
        this.nationalEmblemOcrId = nationalEmblemOcrId;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPortraitFaceImageUrl(String portraitFaceImageUrl) {
        this.portraitFaceImageUrl = portraitFaceImageUrl;
    }

    public void setPortraitFaceOcrId(String portraitFaceOcrId) {
        this.portraitFaceOcrId = portraitFaceOcrId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
