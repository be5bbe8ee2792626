/*
 * Describes one person-verification record: a request id, a verify type, numeric result and
 * resultExplain values, an autographUrl, a telephone number, a busIds string and the person's
 * identity details in a LatestClientInfo. The only constructor requires the request id and presets
 * the verify type, so the class has no no-argument constructor. Every other field is filled in
 * afterwards through setters or direct assignment.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;

public class VerifyPersonRecordBaseInfo  implements Serializable {

    public String requestID;
    public String verifyType;
    /**
     * result and resultExplain are long values and start at 0 until set.
     */
    public long result;
    public String autographUrl;
    public String telephone;
    public long resultExplain;
    /**
     * busIds is a single String, unlike the long business ids in RecordResultBean and
     * VerifyResultBean.
     */
    public String busIds;
    public LatestClientInfo identity;




    /**
     * requestID is stored as given, including null; verifyType starts as "IDVERIFY" and keeps that
     * value unless setVerifyType or the public field changes it.
     */
    public VerifyPersonRecordBaseInfo(String requestID) {
        this.requestID = requestID;
        this.verifyType="IDVERIFY";
    }

    public long getResult() {
        return result;
    }

    public long getResultExplain() {
        return resultExplain;
    }

    public void setResultExplain(long resultExplain) {
        this.resultExplain = resultExplain;
    }

    public void setResult(long result) {
        this.result = result;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public LatestClientInfo getIdentity() {
        return identity;
    }

    public void setIdentity(LatestClientInfo identity) {
        this.identity = identity;
    }

    public String getBusIds() {
        return busIds;
    }

    public void setBusIds(String busIds) {
        this.busIds = busIds;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }


    public String getAutographUrl() {
        return autographUrl;
    }

    public void setAutographUrl(String autographUrl) {
        this.autographUrl = autographUrl;
    }


    /**
     * Static nested class, so it can be created with new
     * VerifyPersonRecordBaseInfo.LatestClientInfo() without an enclosing record, unlike the inner
     * classes of RecordListItemBean. It has the same eight identity fields as
     * RecordListItemBean.IDCardInfoData, but its ID number field is idCard, which gives getIdCard
     * and setIdCard.
     */
    public static class LatestClientInfo implements  Serializable{
        public  String idCard;//身份证号
        public  String name;//姓名
        public  String nation;//名族
        public  String sex;//性别
        public  String address;//地址
        public  String birthday;//出生年月日
        public  String organization;//签发机关
        public  String expiryDate;//有效期限

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }
    }
}
