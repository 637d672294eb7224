/*
 * Base for activities shown as dialogs. onCreate optionally goes full screen, sets the subclass
 * layout, binds views with ButterKnife and then calls initWindow, so subclasses can use their
 * bound views there. onDestroy unbinds them.
 */
package com.elneza.lovers.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elneza.lovers.utils.Utils;

/**
 * Override {@link #initWindow()} to init your window parameter.
 */

public abstract class BaseActivityDialog extends AppCompatActivity {
    private Unbinder unbinder;

    /**
     * get your activity layout resource
     *
     * @return layout resource id
     */
    public abstract int getLayoutId();

    /**
     * init the window params
     */
    public abstract void initWindow();


    /**
     * Returning true applies Utils.setFullScreen before setContentView runs.
     */
    public abstract boolean isFullScreen();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            Utils.setFullScreen(this);
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
