// Stand-in for the drawview library's DrawView (not served): records finger strokes as DrawMoves and draws them.
package com.byox.drawview.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.draw.model.DrawMove;
import app.draw.type.BrushType;
import app.draw.type.ToolType;

import java.util.ArrayList;
import java.util.List;

public class DrawView extends View {
    /** Stroke listener: onStartDrawing() when a stroke starts, onEndDrawing() when it ends. */
    public interface OnDrawViewListener {
        void onStartDrawing();

        void onEndDrawing();
    }

    /** The strokes drawn, oldest first. */
    public List<DrawMove> mDrawMoveHistory = new ArrayList<>();
    /** History index: the last stroke shown, -1 for none. */
    public int mDrawMoveHistoryIndex = -1;
    private OnDrawViewListener onDrawViewListener;

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDrawViewListener(OnDrawViewListener onDrawViewListener) {
        this.onDrawViewListener = onDrawViewListener;
    }

    public int getDrawTimes() {
        return mDrawMoveHistoryIndex + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                DrawMove move = new DrawMove();
                move.tool = ToolType.DRAW;
                move.brush = BrushType.PEN;
                move.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                move.paint.setColor(Color.BLACK);
                move.paint.setStyle(Paint.Style.STROKE);
                move.paint.setStrokeWidth(6f);
                Path path = new Path();
                path.moveTo(x, y);
                move.paths = new ArrayList<>();
                move.paths.add(path);
                move.startX = move.moveX = x;
                move.startY = move.moveY = y;
                mDrawMoveHistory.add(move);
                mDrawMoveHistoryIndex = mDrawMoveHistory.size() - 1;
                if (onDrawViewListener != null) onDrawViewListener.onStartDrawing();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mDrawMoveHistoryIndex < 0) return true;
                DrawMove last = mDrawMoveHistory.get(mDrawMoveHistoryIndex);
                last.paths.get(0).lineTo(x, y);
                last.moveX = x;
                last.moveY = y;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && onDrawViewListener != null) {
                    onDrawViewListener.onEndDrawing();
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i <= mDrawMoveHistoryIndex && i < mDrawMoveHistory.size(); i++) {
            DrawMove move = mDrawMoveHistory.get(i);
            for (Path path : move.paths) canvas.drawPath(path, move.paint);
        }
    }
}
