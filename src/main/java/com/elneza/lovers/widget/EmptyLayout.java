/*
 * A centred message layer that starts hidden and becomes visible only for a network error. While
 * that error is shown, it passes its clicks to a listener set through setOnLayoutClickListener.
 */
package com.elneza.lovers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Covers a list while it has nothing to show. NETWORK_ERROR shows a retry message and passes
 * clicks to the layout click listener; HIDE_LAYOUT hides it.
 */
public class EmptyLayout extends LinearLayout {
    public static final int NETWORK_ERROR = 1;
    public static final int HIDE_LAYOUT = 4;

    private final TextView messageView;
    private View.OnClickListener layoutClickListener;
    private int errorType = HIDE_LAYOUT;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The gate is installed with super.setOnClickListener, and a later plain
        // setOnClickListener on this view would replace it, so callers register through
        // setOnLayoutClickListener instead.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorType == NETWORK_ERROR && layoutClickListener != null) {
                    layoutClickListener.onClick(v);
                }
            }
        });
        setVisibility(GONE);
    }

    public void setErrorType(int type) {
        errorType = type;
        // Any type other than NETWORK_ERROR, not just HIDE_LAYOUT, hides the layout; the stored
        // type also closes the click gate.
        if (type == NETWORK_ERROR) {
            messageView.setText("网络异常，点击重试");
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * @param colorId a colour resource
     */
    public void setRootBg(int colorId) {
        // colorId is looked up as a resource, so passing a raw colour value instead of an id
        // throws Resources.NotFoundException.
        setBackgroundColor(getResources().getColor(colorId));
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        layoutClickListener = listener;
    }
}
