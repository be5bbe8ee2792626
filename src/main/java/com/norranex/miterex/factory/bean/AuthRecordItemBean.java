/*
 * Holds one verification record: the compared ID photo, the person's name, gender and ID number, a
 * match probability, a similarity level and a pass or fail outcome. Every field is public and
 * every getter and setter is private, so code outside the class can only read and write the fields
 * directly. It implements Serializable and holds only strings, a BigDecimal and primitives, so
 * Java serialization can carry it whole.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class AuthRecordItemBean implements Serializable{
    /**
     * 比对后的身份证照
     */
    public String idCardPic;
    /**
     * 当事人姓名
     */
    public String partiesName;
    /**
     * 当事人性别
     */
    public String partiesGender;
    /**
     * 当事人身份证号码
     */
    public String idCardNumber;
    /**
     * 比对的概率 百分比 如 90.00
     */
    public BigDecimal probability;
    /**
     * 比对相似度等级
     * 0: 相似度低
     * 1：相似度高
     * 2：相似度很高
     * 3：相似度极高
     */
    public int probabilityLevel;
    /**
     * 核身比对结果
     * 如通过 true 未通过 false
     */
    public boolean result;

    /**
     * The private accessors store and return values unchanged with no validation;
     * probabilityLevel, for instance, accepts any int, not only 0 to 3.
     */
    private void setIdCardPic(String idCardPic){
        this.idCardPic = idCardPic;
    }

    private String getIdCardPic() {
        return idCardPic;
    }

    private void setPartiesName(String partiesName){
        this.partiesName = partiesName;
    }

    private String getPartiesName(){
        return this.partiesName;
    }

    private void setPartiesGender(String partiesGender){
        this.partiesGender = partiesGender;
    }

    private String getPartiesGender(){
        return this.partiesGender;
    }

    private void setIdCardNumber(String idCardNumber){
        this.idCardNumber = idCardNumber;
    }

    private String getIdCardNumber(){
        return this.idCardNumber;
    }

    private void setProbability(BigDecimal probability){
        this.probability = probability;
    }

    private BigDecimal getProbability(){
        return this.probability;
    }

    private void setProbabilityLevel(int level){
        this.probabilityLevel = level;
    }

    private int getProbabilityLevel(){
        return this.probabilityLevel;
    }

    private void setResult(boolean result){
        this.result = result;
    }

    private boolean isResult(){
        return this.result;
    }
}
