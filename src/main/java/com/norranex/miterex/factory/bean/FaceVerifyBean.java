/*
 * Holds an int result, a float score and a verifyId string with plain accessors; it does not
 * implement Serializable, so it cannot be passed as a Serializable Intent extra.
 */
package com.norranex.miterex.factory.bean;

public class FaceVerifyBean {
    public int result;
    public float score;
    public String verifyId;

    public int getResult() {
        return result;
    }

    public float getScore() {
        return score;
    }

    public String getVerifyId() {
        return verifyId;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }
}
