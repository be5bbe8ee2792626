/*
 * Colours and ring width are fixed here: a light grey track and a blue arc, a tenth of the shorter
 * side wide. The library's MagicProgressCircle instead draws a start-to-end colour gradient, with
 * the colours and stroke width set from attributes.
 */
package com.liulishuo.magicprogresswidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

import cn.dreamtobe.percentsmoothhandler.ISmoothTarget;
import cn.dreamtobe.percentsmoothhandler.SmoothHandler;

/** Stand-in for MagicProgressWidget's MagicProgressCircle (not served): a ring whose arc shows the percent (0..1). */
public class MagicProgressCircle extends View implements ISmoothTarget {
    public float percent;
    public SmoothHandler smoothHandler;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public MagicProgressCircle(Context context) { super(context); }
    public MagicProgressCircle(Context context, AttributeSet attrs) { super(context, attrs); }
    public MagicProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override
    public float getPercent() {
        return percent;
    }

    @Override
    public void setPercent(float percent) {
        percent = Math.max(0, Math.min(1, percent));
        if (smoothHandler != null) {
            if (smoothHandler.ignoreCommit) smoothHandler.ignoreCommit = false;
            else smoothHandler.currentPercent = percent;
        }
        this.percent = percent;
        invalidate();
    }

    /** Moves the arc to percent smoothly. */
    public void setSmoothPercent(float percent) {
        if (smoothHandler == null) smoothHandler = new SmoothHandler(new WeakReference<ISmoothTarget>(this));
        smoothHandler.loopSmooth(Math.max(0, Math.min(1, percent)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 10F;
        rect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.rgb(0, 122, 255));
        canvas.drawArc(rect, -90, 360 * percent, false, paint);
    }
}
