/*
 * Connects clicks on the view with id back, when the layout has one, to BaseActivity.onViewClick.
 * It goes through a DebouncingOnClickListener, which drops a click that follows another too
 * closely. unbind detaches that listener and drops the target, and it works only once.
 */
package com.elneza.lovers.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.elneza.lovers.R;

public class BaseActivity_ViewBinding implements Unbinder {

    private BaseActivity target;

    /**
     * Null when the layout has no back view, and unbind then skips it.
     */
    private View clickableView;

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;

        View clickView;

        clickView = source.findViewById(R.id.back);
        if (clickView != null) {
            clickableView = clickView;
            clickView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClick(v);
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) {
            // A second unbind call ends here, because the first call already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        if (clickableView != null) {
            clickableView.setOnClickListener(null);
            clickableView = null;
        }

    }

}
