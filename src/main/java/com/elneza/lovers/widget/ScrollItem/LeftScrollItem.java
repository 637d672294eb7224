/*
 * A horizontal row that slides its content view left to reveal a menu view beside it as the user
 * drags sideways. dispatchTouchEvent records the press position and refreshes the open flag on
 * every event. onInterceptTouchEvent takes the gesture from child views once the finger has moved
 * more than 30 pixels. onTouchEvent then moves both views by each drag step and, on release,
 * animates to fully open or fully closed. Callers inflate both layouts, then call addChildViews,
 * and may call register so that a drag on this item closes any other open item listed in
 * Controller.
 */
package com.elneza.lovers.widget.ScrollItem;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

public class LeftScrollItem extends LinearLayout {

    /**
     * Raw screen X positions, so they are not shifted by this view's own translation; downX is
     * moved up to currentX after each handled step.
     */
    private float currentX = 0;
    private float downX = 0;
    private float deltaX = 0;
    /**
     * Resting translations captured by addChildViews; close animates both views back to these
     * values.
     */
    private float contentStartX = 0;
    private float menuStartX = 0;

    public ViewGroup contentView;
    public ViewGroup menuView;
    /**
     * Kept for the item's lifetime and started again by each open and close call.
     */
    private AnimatorSet openAnimator = new AnimatorSet();
    private AnimatorSet closeAnimator = new AnimatorSet();

    private SpreadCallBack spreadCallBack = null;
    /**
     * Stays -1 unless setGroup is called; Controller.closeGroup compares against it.
     */
    private int group = -1;
    private boolean opened = false;
    private boolean swipeEnabled = true;

    /**
     * Only this constructor sets horizontal orientation and clickable; the other two keep the
     * LinearLayout defaults.
     */
    public LeftScrollItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClickable(true);
    }

    public LeftScrollItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LeftScrollItem(Context context) {
        super(context);
    }

    /**
     * Call after setContentLayout and setMenuLayout; content is added first, so the menu sits to
     * its right, and each view's current translation is recorded as its closed position.
     */
    public LeftScrollItem addChildViews() {
        if (contentView != null) {
            this.addView(contentView);
            contentStartX = contentView.getTranslationX();
        }
        if (menuView != null) {
            this.addView(menuView);
            menuStartX = menuView.getTranslationX();
        }
        return this;
    }

    public void register() {
        Controller.scrollItems.add(this);
    }

    public LeftScrollItem setContentLayout(@LayoutRes int id) {
        // Inflated with this as parent for layout params but not attached; addChildViews attaches
        // it.
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate
                (id, this, false);
        contentView.setClickable(true);
        return this;
    }

    public LeftScrollItem setMenuLayout(@LayoutRes int id) {
        menuView = (ViewGroup) LayoutInflater.from(getContext()).inflate
                (id, this, false);
        menuView.setClickable(true);
        return this;
    }

    public void enableSwipe() {
        this.swipeEnabled = true;
    }

    public void disableSwipe() {
        this.swipeEnabled = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Items without a menu pass every event straight to the default handling.
        if (menuView != null) {
            // A new touch stops any running open or close animation so the drag continues from
            // wherever the views are now.
            if (openAnimator.isRunning()) {
                openAnimator.cancel();
            }
            if (closeAnimator.isRunning()) {
                closeAnimator.cancel();
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentX = ev.getRawX();
                    break;
            }
            // Open while the menu is moved out of its closed position, even partly.
            opened = menuView.getTranslationX() < menuStartX;
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getGroup() {
        return group;
    }

    public boolean getState() {
        return opened;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (menuView != null) {
                    // More than 30 pixels of horizontal movement claims the gesture from children
                    // and stops the parent, such as a scrolling list, from intercepting it.
                    if (Math.abs(currentX - downX) > 30) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.menuView != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentX = event.getRawX();
                    deltaX = currentX - downX;
                    // Each move must travel at least 6 pixels from the reference point; smaller
                    // steps only reset it and move nothing.
                    if (Math.abs(deltaX) < 6) {
                        downX = currentX;
                        break;
                    }
                    // Dragging right while the content is already at or right of zero is
                    // swallowed.
                    if (this.contentView.getTranslationX() >= 0 && deltaX > 0) {
                        return true;
                    }
                    // Once the menu is past its full width, further moves are swallowed.
                    if (this.menuView.getTranslationX() < -this.menuView
                            .getWidth()) {
                        return true;
                    }
                    if (!this.swipeEnabled) {
                        return true;
                    }
                    // A real drag closes every other open registered item first.
                    Controller.closeOthers(this);
                    // Clamps the step: if content would pass zero both views snap to rest; if the
                    // menu would pass minus its width, it is pinned there and content stays put.
                    // Example with width 200: menu at -180 and delta -40 gives -220, so the menu
                    // is set to -200.
                    if (this.contentView.getTranslationX() + deltaX > 0) {
                        this.contentView.setTranslationX(contentStartX);
                        this.menuView.setTranslationX(menuStartX);
                    } else if (this.menuView.getTranslationX() + deltaX < -this
                            .menuView.getWidth()) {
                        this.menuView.setTranslationX(-this.menuView.getWidth());
                    } else {
                        this.contentView.setTranslationX(this.contentView
                                .getTranslationX() + deltaX);
                        this.menuView.setTranslationX(this.menuView
                                .getTranslationX() + deltaX);
                    }
                    downX = currentX;
                    return true;
                case MotionEvent.ACTION_UP:
                    // Releasing hands interception back to the parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (this.contentView.getTranslationX() >= 0) {
                        opened = false;
                    }
                    if (this.menuView.getTranslationX() <= -this.menuView.getWidth()) {
                        opened = true;
                    }
                    // Snaps at half the menu width: with width 200, a menu at -90 is above -100
                    // and closes, while -120 opens.
                    if (this.menuView.getTranslationX() > -this.menuView.getWidth() /
                            2) {
                        close();
                    } else {
                        open();
                    }
                    return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setOnSpreadCallBack(SpreadCallBack cb) {
        this.spreadCallBack = cb;
    }

    /**
     * Sets the flag only; the views are not moved.
     */
    public void setState(boolean state) {
        this.opened = state;
    }

    /**
     * Clears the flag at once, then animates both views back to their resting translations with
     * the default duration, decelerating.
     */
    public void close() {
        opened = false;
        closeAnimator.playTogether(ObjectAnimator.ofFloat(menuView,
                "TranslationX", menuView.getTranslationX(), menuStartX),
                ObjectAnimator.ofFloat(contentView, "TranslationX",
                        contentView.getTranslationX(), contentStartX));
        closeAnimator.setInterpolator(new DecelerateInterpolator());
        closeAnimator.start();
    }

    /**
     * Runs 400 ms with overshoot; the menu targets minus its width, and content moves the same
     * distance from its rest, so width 200 gives menu -200 and content contentStartX - 200.
     */
    public void open() {
        opened = true;
        openAnimator.playTogether(ObjectAnimator.ofFloat(menuView,
                "TranslationX", menuView.getTranslationX(),
                -menuView.getWidth()).setDuration(400),
                ObjectAnimator.ofFloat(contentView, "TranslationX",
                        contentView.getTranslationX(), contentStartX -
                                menuView.getWidth()).setDuration(400));
        openAnimator.setInterpolator(new OvershootInterpolator());
        openAnimator.start();
    }

    public interface SpreadCallBack {
    }

}
