// Stand-in for Android-PickerView's wheel com.contrarywind.view.WheelView, written for this app
// (Android-PickerView is not served by any Maven repository). Not the library's code: a plain
// wheel that draws its items and moves one item per item-height dragged.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows the adapter's items around the current one, which is drawn in the centre colour with the
 * label after it. Dragging moves the current item; on release the listener is told the index.
 * {@code getAdapter().getItem(getCurrentItem())} is what the wheel shows in its centre.
 */
public class WheelView extends View {
    private static final float LINE_SPACING = 2.0f;
    private static final int VISIBLE_COUNT = 7;
    private static final int TEXT_COLOR_CENTER = 0xFF2A2A2A;
    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;

    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private String label;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    private float dragOffset;
    private int itemAtTouch;

    /**
     * This is the only constructor, so this wheel cannot be inflated from layout XML; the
     * library's WheelView also has a (Context, AttributeSet) constructor for that.
     */
    public WheelView(Context context) {
        super(context);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final void setCurrentItem(int index) {
        int count = getItemsCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        dragOffset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    /** The app's wheels stop at their ends (it passes false), as every wheel here does. */
    public final void setCyclic(boolean cyclic) {
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Text drawn after the centre item, e.g. "年". */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float h = (fm.descent - fm.ascent) * LINE_SPACING;
        return h > 0 ? h : 1;
    }

    /** The text shown for the item at index, or null when there is none there. */
    private String textAt(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantH = (int) (itemHeight() * VISIBLE_COUNT) + getPaddingTop() + getPaddingBottom();
        float widest = 0;
        for (int i = 0; i < getItemsCount() && i < 200; i++) {
            String t = textAt(i);
            if (t != null) {
                widest = Math.max(widest, textPaint.measureText(t + (label == null ? "" : label)));
            }
        }
        int wantW = (int) widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(wantW, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantH, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemH = itemHeight();
        float centerY = getHeight() / 2f;
        dividerPaint.setColor(DIVIDER_COLOR);
        canvas.drawLine(0, centerY - itemH / 2, getWidth(), centerY - itemH / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemH / 2, getWidth(), centerY + itemH / 2, dividerPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = textAt(currentItem + i);
            if (text == null) {
                continue;
            }
            boolean centre = i == 0;
            if (centre && label != null) {
                text = text + label;
            }
            textPaint.setColor(centre ? TEXT_COLOR_CENTER : TEXT_COLOR_OUT);
            float w = textPaint.measureText(text);
            canvas.drawText(text, (getWidth() - w) / 2, centerY + i * itemH - dragOffset + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                itemAtTouch = currentItem;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                dragOffset += lastY - event.getY();
                lastY = event.getY();
                float itemH = itemHeight();
                // The library's wheel flings and settles smoothly; this one has neither. The
                // current item changes each time the drag passes half an item height: with itemH
                // 60, a 30-pixel drag moves one item. Any leftover offset snaps to zero on
                // release.
                while (Math.abs(dragOffset) >= itemH / 2) {
                    int step = dragOffset > 0 ? 1 : -1;
                    int next = currentItem + step;
                    if (next < 0 || next >= getItemsCount()) {
                        dragOffset = 0;
                        break;
                    }
                    currentItem = next;
                    dragOffset -= step * itemH;
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (currentItem != itemAtTouch && listener != null) {
                    listener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
