/*
 * Shows an integer progress value as text. It can be set directly through setProgress, or animated
 * by a lazily created SmoothHandler that drives setPercent. Percent and progress convert through
 * max: percent = progress / max, and setPercent rounds upward.
 */
package com.norranex.miterex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.dreamtobe.percentsmoothhandler.ISmoothTarget;
import cn.dreamtobe.percentsmoothhandler.SmoothHandler;

import java.lang.ref.WeakReference;

/**
 * 支持显示动画效果的百分比TextView
 */
public class AnimTextView extends AppCompatTextView implements ISmoothTarget{
    public int max = 100;
    public int progress;
    /**
     * 进度平滑更新
     */
    public SmoothHandler smoothHandler;

    /**
     * Created on first use; the weak reference lets the view be collected even while the handler
     * still exists.
     */
    private SmoothHandler getSmoothHandler() {
        if (smoothHandler == null) {
            smoothHandler = new SmoothHandler(new WeakReference<ISmoothTarget>(this));
        }
        return smoothHandler;
    }

    @Override
    public float getPercent() {
        // Float division, e.g. progress 37 with max 100 gives 0.37; a max of 0 yields infinity or
        // NaN, not an exception.
        return (float) getProgress() / getMax();
    }

    @Override
    public void setPercent(float percent) {
        // Rounds up, e.g. 0.371 × 100 = 37.1 becomes 38.
        int progress = (int)Math.ceil(percent * getMax());
        setProgress(progress);
    }

    /**
     * 进度平滑滚动，
     *
     * @param percent 设置进度
     * @see AnimTextView#setPercent(float)
     *
     */
    public void setSmoothPercent(final float percent) {
        getSmoothHandler().loopSmooth(percent);
    }


    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        // Only a handler that already exists is touched. If ignoreCommit is set, it is cleared and
        // currentPercent is left unchanged; otherwise currentPercent follows the new progress.
        if (smoothHandler != null) {
            float percent = (float) progress / getMax();
            if (smoothHandler.ignoreCommit)
                smoothHandler.ignoreCommit = false;
            else
                smoothHandler.currentPercent = (percent);
        }
        this.progress = progress;
        // Shows the bare number, with no percent sign.
        setText(String.valueOf(progress));
    }

    public AnimTextView(Context context) {
        super(context);
    }

    public AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    public AnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Gets max.
     *
     * @return the max
     */
    public int getMax() {
        return max;
    }

    /**
     * Sets max.
     *
     * @param max the max
     */
    public void setMax(int max) {
        // Does not refresh the shown text or the handler's percent.
        this.max = max;
    }
}
