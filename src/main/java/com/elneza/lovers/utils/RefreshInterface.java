package com.elneza.lovers.utils;

import android.app.Activity;

/**
 * Holds the refreshable activity that is in front. RefreshBaseActivity binds itself on resume and
 * releases on pause.
 */
public class RefreshInterface {
    private static final RefreshInterface INSTANCE = new RefreshInterface();

    private Activity activity;

    private RefreshInterface() {
    }

    public static RefreshInterface getInstance() {
        return INSTANCE;
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public void release() {
        activity = null;
    }
}
