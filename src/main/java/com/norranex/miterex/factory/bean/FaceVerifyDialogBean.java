/*
 * Holds a title, a status text and an int status, with constructors that fill the first one, two
 * or three of them in that order. Any value a constructor leaves out keeps its default: showTitle
 * stays null, showStatusStr keeps its 准备中... text and status stays 4; the setters can change each
 * later.
 */
package com.norranex.miterex.factory.bean;

public class FaceVerifyDialogBean {
    public String showTitle;
    public String showStatusStr = "准备中...";
    public int status = 4;

    public FaceVerifyDialogBean(){}
    public FaceVerifyDialogBean(String showTitle){
        this.showTitle = showTitle;
    }

    public FaceVerifyDialogBean(String showTitle, String showStatusStr){
        this.showTitle = showTitle;
        this.showStatusStr = showStatusStr;
    }

    public FaceVerifyDialogBean(String showTitle, String showStatusStr, int status){
        this.showTitle = showTitle;
        this.showStatusStr = showStatusStr;
        this.status = status;
    }

    public String getShowStatusStr() {
        return showStatusStr;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public int getStatus() {
        return status;
    }

    public void setShowStatusStr(String showStatusStr) {
        this.showStatusStr = showStatusStr;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
