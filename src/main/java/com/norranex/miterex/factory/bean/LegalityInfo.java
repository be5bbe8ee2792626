/*
 * Holds scores for how an ID card image was obtained: a normal-photo score with its threshold, and
 * scores for temporary card, photocopy, screen and edited cases. Each value is a BigDecimal and
 * the accessors copy it unchanged, leaving all comparison to callers.
 */
package com.norranex.miterex.factory.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class LegalityInfo implements Serializable {
    /*
    ID_Photo
    值为 1 代表正常的身份证照，即从实体证件上直接扫描、拍摄得到
     */
    public BigDecimal ID_Photo;
    /*
        ID_Photo_Threshold
        当 ID_Photo 值大于该阈值，代表为正常的证件图片。
        当 ID_Photo 值小于该阈值，代表为非正常的证件，需要对申请人员进行提醒。
    */
    public BigDecimal ID_Photo_Threshold;
    /*
    Temporary_ID_Photo
    值为 1 代表临时身份证照，比如来自警察证明、暂住证等
     */
    public BigDecimal Temporary_ID_Photo;
    /*
    Photocopy
    值为 1 代表复印照，比如来自带有复印件标记的身份证复印件
     */
    public BigDecimal Photocopy;
    /**
     * Screen, like every field here, stays null until set, so callers must check it before calling
     * compareTo.
     */
    public BigDecimal Screen;
    /*
    Edited
    值为 1 代表疑似篡改照片，比如身份证图片的证件头像、证件号、人名等位置检测到明显篡改痕迹
     */
    public BigDecimal Edited;

    public BigDecimal getEdited() {
        return Edited;
    }

    public void setEdited(BigDecimal edited) {
        Edited = edited;
    }

    public BigDecimal getID_Photo() {
        return ID_Photo;
    }

    public void setID_Photo(BigDecimal ID_Photo) {
        this.ID_Photo = ID_Photo;
    }

    public BigDecimal getID_Photo_Threshold() {
        return ID_Photo_Threshold;
    }

    public void setID_Photo_Threshold(BigDecimal ID_Photo_Threshold) {
        this.ID_Photo_Threshold = ID_Photo_Threshold;
    }

    public BigDecimal getPhotocopy() {
        return Photocopy;
    }

    public void setPhotocopy(BigDecimal photocopy) {
        Photocopy = photocopy;
    }

    public BigDecimal getScreen() {
        return Screen;
    }

    public void setScreen(BigDecimal screen) {
        Screen = screen;
    }

    public BigDecimal getTemporary_ID_Photo() {
        return Temporary_ID_Photo;
    }

    public void setTemporary_ID_Photo(BigDecimal temporary_ID_Photo) {
        Temporary_ID_Photo = temporary_ID_Photo;
    }
}
