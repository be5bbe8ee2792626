/*
 * Holds a Score as text and implements ApiMarker, but not Serializable.
 */
package com.norranex.miterex.factory.bean;

import app.face.callback.ApiMarker;

public class UploadVerifyBean implements ApiMarker {
    public  String Score;

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }
}
