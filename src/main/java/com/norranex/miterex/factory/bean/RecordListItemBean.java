/*
 * Holds one entry of a record list: numeric ids and state codes, the litigant's ID card number,
 * phone and name, a score with its threshold, a cost, a request id and a date kept as text. It
 * also holds two nested objects, one with ID card text fields and one with image and
 * collection-date fields. Every field is public and also has a getter and setter, so direct field
 * access and the accessors read and write the same state. The nested classes are inner classes, so
 * each of their instances is tied to an enclosing RecordListItemBean.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class RecordListItemBean implements Serializable  {
    //------------消息业务------------------
    public long id;
    public int verifyState;
    public int verifyType;
    public String litigantIDCard;
    public String litigantPhone;
    public String litigantName;
    public String autographUrl;
    /**
     * score is a BigDecimal but threshold is an int, so comparing them needs a conversion such as
     * score.compareTo(BigDecimal.valueOf(threshold)), and that call throws a NullPointerException
     * while score is still null. BigDecimal keeps decimal digits exact, so 0.1 stays 0.1 rather
     * than becoming a binary approximation.
     */
    public BigDecimal score;
    public int threshold;
    public String requestID;
    public IDCardInfoData resultData;
    public IDCardPicData verifyData;
    public int userID;
    public String userName;
    /**
     * cost is a BigDecimal for the same exactness as score; adding 0.10 and 0.20 with add() gives
     * exactly 0.30 with scale 2.
     */
    public BigDecimal cost;
    /**
     * recordDate is plain text; this class does no parsing or format check on it.
     */
    public String recordDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public String getLitigantIDCard() {
        return litigantIDCard;
    }

    public void setLitigantIDCard(String litigantIDCard) {
        this.litigantIDCard = litigantIDCard;
    }


    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public IDCardInfoData getResultData() {
        return resultData;
    }

    public void setResultData(IDCardInfoData resultData) {
        this.resultData = resultData;
    }

    public IDCardPicData getVerifyData() {
        return verifyData;
    }

    public void setVerifyData(IDCardPicData verifyData) {
        this.verifyData = verifyData;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAutographUrl() {
        return autographUrl;
    }

    public void setAutographUrl(String autographUrl) {
        this.autographUrl = autographUrl;
    }

    public String getLitigantPhone() {
        return litigantPhone;
    }

    public void setLitigantPhone(String litigantPhone) {
        this.litigantPhone = litigantPhone;
    }

    public String getLitigantName() {
        return litigantName;
    }

    public void setLitigantName(String litigantName) {
        this.litigantName = litigantName;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    /**
     * Inner (non-static) class: creating one outside RecordListItemBean needs an enclosing
     * instance, as in item.new IDCardInfoData(), and Java serialization of it also writes that
     * enclosing item, because the hidden outer reference is an ordinary field.
     */
    public class IDCardInfoData implements Serializable{
        public  String name;//姓名
        public  String sex;//性别
        public  String nation;//名族
        public  String birthday;//出生年月日
        public  String address;//地址
        /**
         * The field is iDCard, so its accessors are setiDCard and getiDCard, not setIDCard or
         * getIdCard; renaming the field means renaming both.
         */
        public  String iDCard;//身份证号
        public  String organization;//签发机关
        public  String expiryDate;//有效期限

        /**
         * Setters come before getters in this class; each one only assigns or returns its field,
         * with no validation.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setiDCard(String iDCard) {
            this.iDCard = iDCard;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getNation() {
            return nation;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getAddress() {
            return address;
        }

        public String getiDCard() {
            return iDCard;
        }

        public String getOrganization() {
            return organization;
        }

        public String getExpiryDate() {
            return expiryDate;
        }
    }




    /**
     * Also an inner class, so the same enclosing-instance rule as for IDCardInfoData applies. It
     * holds the front, back, head and portrait fields, a *_sl field for three of them, and a
     * collection date for each of front, back and portrait.
     */
    public class IDCardPicData implements Serializable {
        public String idCardPositive_sl;
        public String idCardBack_sl;
        public String backCollectionDate;//身份证反面采集日期
        public String postiveCollectionDate;//身份证正面采集日期
        public String idCardHead;//头像(身份证的头像)
        public String portrait;
        public String idCardPositive;//身份证正面图片
        public String portraitCollectionDate;//相片采集日期
        public String portrait_sl;
        public String idCardBack;//身份证反面图片

        public String getIdCardPositive_sl() {
            return idCardPositive_sl;
        }

        public void setIdCardPositive_sl(String idCardPositive_sl) {
            this.idCardPositive_sl = idCardPositive_sl;
        }

        public String getIdCardBack_sl() {
            return idCardBack_sl;
        }

        public void setIdCardBack_sl(String idCardBack_sl) {
            this.idCardBack_sl = idCardBack_sl;
        }

        public String getBackCollectionDate() {
            return backCollectionDate;
        }

        public void setBackCollectionDate(String backCollectionDate) {
            this.backCollectionDate = backCollectionDate;
        }

        public String getPostiveCollectionDate() {
            return postiveCollectionDate;
        }

        public void setPostiveCollectionDate(String postiveCollectionDate) {
            this.postiveCollectionDate = postiveCollectionDate;
        }

        public String getIdCardHead() {
            return idCardHead;
        }

        public void setIdCardHead(String idCardHead) {
            this.idCardHead = idCardHead;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getIdCardPositive() {
            return idCardPositive;
        }

        public void setIdCardPositive(String idCardPositive) {
            this.idCardPositive = idCardPositive;
        }

        /**
         * getiDCardPositive and setiDCardPositive read and write the same idCardPositive field as
         * getIdCardPositive and setIdCardPositive, so a value set through either pair is returned
         * by both getters.
         */
        public String getiDCardPositive() {
            return idCardPositive;
        }

        public void setiDCardPositive(String idCardPositive) {
            this.idCardPositive = idCardPositive;
        }

        public String getPortraitCollectionDate() {
            return portraitCollectionDate;
        }

        public void setPortraitCollectionDate(String portraitCollectionDate) {
            this.portraitCollectionDate = portraitCollectionDate;
        }

        public String getPortrait_sl() {
            return portrait_sl;
        }

        public void setPortrait_sl(String portrait_sl) {
            this.portrait_sl = portrait_sl;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public void setIdCardBack(String idCardBack) {
            this.idCardBack = idCardBack;
        }
    }


}
