/*
 * Binds the shared RefreshInterface instance to this activity in onResume and releases it in
 * onPause, each after the base class has run.
 */
package com.elneza.lovers.base;

import com.elneza.lovers.utils.RefreshInterface;

/**
 * RefreshBaseActivity
 */

public abstract class RefreshBaseActivity extends BaseActivity {

    RefreshInterface refreshInterface = RefreshInterface.getInstance();

    @Override
    protected void onPause() {
        super.onPause();
        refreshInterface.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshInterface.bindActivity(this);
    }
}
