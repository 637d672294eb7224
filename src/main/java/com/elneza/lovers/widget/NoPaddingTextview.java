package com.elneza.lovers.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView without the font's extra top and bottom padding, so large numbers sit tight to the
 * views around them.
 */
public class NoPaddingTextview extends AppCompatTextView {

    public NoPaddingTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
