/*
 * Holds the outcome of a verification request: a request id, a biz_no, a result code and message,
 * a time_used value, a bioPic string, the best image, an attack result with score and threshold,
 * and confidence values for the idcard and ref1 comparisons. The top-level bean and ImageData can
 * be built on their own. VerificationInfo, CompareResultInfo and AttackResult are inner classes,
 * so each needs an enclosing VerifyResultBean. BusinessIDPros is separate from these values and
 * reads -1 until set.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class VerifyResultBean implements Serializable {
    public String bioPic;
    public String biz_no;
    public ImageData images;
    public String request_id;
    /**
     * result_code is a long and reads 0 if never set, the same value as an explicit 0.
     */
    public long result_code;
    public String result_message;
    public int time_used;
    public AttackResult attack_result;
    public VerificationInfo verification;
 public long BusinessIDPros=-1;

    public long getBusinessIDPros() {
        return BusinessIDPros;
    }

    public void setBusinessIDPros(long businessIDPros) {
        BusinessIDPros = businessIDPros;
    }

    public AttackResult getAttack_result() {
        return attack_result;
    }

    public void setAttack_result(AttackResult attack_result) {
        this.attack_result = attack_result;
    }

    public VerificationInfo getVerification() {
        return verification;
    }

    public void setVerification(VerificationInfo verification) {
        this.verification = verification;
    }

    public String getBioPic() {
        return bioPic;
    }

    public void setBioPic(String bioPic) {
        this.bioPic = bioPic;
    }

    public String getBiz_no() {
        return biz_no;
    }

    public void setBiz_no(String biz_no) {
        this.biz_no = biz_no;
    }

    public ImageData getImages() {
        return images;
    }

    public void setImages(ImageData images) {
        this.images = images;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public long getResult_code() {
        return result_code;
    }

    public void setResult_code(long result_code) {
        this.result_code = result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public void setResult_message(String result_message) {
        this.result_message = result_message;
    }

    public int getTime_used() {
        return time_used;
    }

    public void setTime_used(int time_used) {
        this.time_used = time_used;
    }


    /**
     * Static nested class, so new VerifyResultBean.ImageData() works without an outer bean.
     */
    public static  class ImageData implements Serializable{
        public  String image_best;

        public String getImage_best() {
            return image_best;
        }

        public void setImage_best(String image_best) {
            this.image_best = image_best;
        }
    }

    /**
     * Both idcard and ref1 are CompareResultInfo, so each holds only a confidence, and either
     * stays null until set.
     */
    public class VerificationInfo  implements Serializable{
        public CompareResultInfo idcard;
        public CompareResultInfo ref1;

        public CompareResultInfo getIdcard() {
            return idcard;
        }

        public void setIdcard(CompareResultInfo idcard) {
            this.idcard = idcard;
        }

        public CompareResultInfo getRef1() {
            return ref1;
        }

        public void setRef1(CompareResultInfo ref1) {
            this.ref1 = ref1;
        }


    }

    /**
     * confidence is a BigDecimal, so a value like 0.85 keeps those exact digits. Comparing two
     * confidences needs compareTo, because equals also checks scale and treats 0.85 and 0.850 as
     * different.
     */
    public class CompareResultInfo  implements Serializable{
        public BigDecimal confidence;

        public BigDecimal getConfidence() {
            return confidence;
        }

        public void setConfidence(BigDecimal confidence) {
            this.confidence = confidence;
        }
    }

    /**
     * result is a primitive boolean that reads false if never set, while score and threshold are
     * BigDecimals that read null; nothing here computes result from the other two.
     */
    public class AttackResult  implements Serializable{
        public boolean result;
        public  BigDecimal score;
        public  BigDecimal threshold;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public BigDecimal getScore() {
            return score;
        }

        public void setScore(BigDecimal score) {
            this.score = score;
        }

        public BigDecimal getThreshold() {
            return threshold;
        }

        public void setThreshold(BigDecimal threshold) {
            this.threshold = threshold;
        }
    }


}
