/*
 * The library's WheelView loops its items by default, keeps scrolling after a fling and eases onto
 * the nearest item, but this stub never wraps past either end, stops when the finger lifts and
 * jumps straight to the nearest item.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

// Stand-in for the wheel view of the picker library (wheelview, not served): a column of text
// items that scrolls when dragged and settles on the item nearest the centre line.
public class WheelView extends View {

    public interface Adapter {
        int getItemsCount();

        Object getItem(int index);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public static final int VISIBLE_ITEMS = 5;
    public final int itemHeight;
    public int centerColor = Color.BLACK;
    public int outColor = Color.GRAY;
    public Adapter adapter;
    public OnItemSelectedListener listener;
    public boolean isOptions;
    public String label = "";
    public int current;
    public float dragOffset;
    public float lastY;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        setCurrentItem(current);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        current = Math.max(0, Math.min(index, count - 1));
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    /** Option wheels show their items as given; time wheels add their unit label. */
    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int index = current + k;
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            float y = centerY + k * itemHeight + dragOffset;
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? centerColor : outColor);
            String text = adapter.getItem(index) + (isOptions ? "" : label);
            canvas.drawText(text, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up brings the following items to the centre.
                int before = current;
                setCurrentItem(current + Math.round(-dragOffset / itemHeight));
                if (current != before && listener != null) {
                    listener.onItemSelected(current);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
