/*
 * Holds one BigDecimal Score.
 */
package com.norranex.miterex.factory.bean;

import app.face.callback.ApiMarker;

import java.io.Serializable;
import java.math.BigDecimal;

public class VerifyResult implements Serializable , ApiMarker {
    public BigDecimal Score;

    /**
     * Declaring the score constructor removes Java's default constructor, so this empty one keeps
     * no-argument creation possible; Score is then null.
     */
    public VerifyResult() {
    }

    public VerifyResult(BigDecimal score) {
        Score = score;
    }

    public BigDecimal getScore() {
        return Score;
    }

    public void setScore(BigDecimal score) {
        Score = score;
    }
}
