/*
 * Stops a RecyclerView from claiming sideways drags so its children can handle them. It records
 * the raw x at touch-down and declines interception once a move drifts more than 20 pixels
 * horizontally. In every other case it defers to RecyclerView's own logic.
 */
package com.elneza.lovers.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BetterRecyclerView extends RecyclerView {
    public BetterRecyclerView(@NonNull Context context) {
        super(context);
    }

    public BetterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float lastRawX;

    /**
     * 横向滑动超过阈值时不拦截触摸事件,交给子控件处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // A touch that arrives while the list is still moving halts that scroll first, so a tap
        // during a fling just stops the list.
        if (getScrollState() != SCROLL_STATE_IDLE) {
            stopScroll();
        }

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = e.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at rawX 100 and a move to 125 gives 25 > 20, so the child keeps
                // the gesture. A move to 115 falls through to super.
                if (Math.abs(e.getRawX() - lastRawX) > 20) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(e);
    }
}
