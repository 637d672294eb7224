/*
 * A frame that shows an image loaded by URL, with a caption pinned under it and a click hook that
 * takes no arguments.
 */
package com.elneza.lovers.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * An unread letter's envelope: the mind picture with the receiver's name under it.
 */
public class EnvelopView extends FrameLayout {
    private final ImageView mindImage;
    private final TextView receiverText;

    public interface OnClickListener {
        void onClick();
    }

    public EnvelopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mindImage = new ImageView(context);
        mindImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // FrameLayout stacks its children, so the image sits in the centre and the caption added
        // next is drawn on top of it at the bottom centre.
        addView(mindImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        receiverText = new TextView(context);
        addView(receiverText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setReceiver(String receiver) {
        receiverText.setText(receiver);
    }

    /**
     * Loads the mind picture from its URL; an empty URL clears it.
     */
    public void setMindResource(String url) {
        // Null is treated like empty and clears the image without starting a load, since GlideUrl
        // does not accept an empty URL.
        if (url == null || url.isEmpty()) {
            mindImage.setImageDrawable(null);
            return;
        }
        Glide.with(getContext()).load(new GlideUrl(url)).into(mindImage);
    }

    public void setOnClickListener(final OnClickListener listener) {
        // Overloads View.setOnClickListener with the argument-free interface: null removes the
        // click handler; otherwise the View argument is dropped when the click is passed on.
        super.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }
}
