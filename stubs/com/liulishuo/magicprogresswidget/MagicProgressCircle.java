package com.liulishuo.magicprogresswidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;

import d.a.a.a_2;
import d.a.a.b_2;

/** Stand-in for MagicProgressWidget's MagicProgressCircle (not served): a ring whose arc shows the percent (0..1). */
public class MagicProgressCircle extends View implements a_2 {
    public float percent;
    public b_2 smoothHandler;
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
            if (smoothHandler.f) smoothHandler.f = false;
            else smoothHandler.b = percent;
        }
        this.percent = percent;
        invalidate();
    }

    /** Moves the arc to percent smoothly. */
    public void setSmoothPercent(float percent) {
        if (smoothHandler == null) smoothHandler = new b_2(new WeakReference<a_2>(this));
        smoothHandler.a(Math.max(0, Math.min(1, percent)));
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
