// Stand-in for Alibaba's feedback SDK class com.alibaba.sdk.android.feedback.impl.FeedbackAPI,
// written for this app (the real SDK is not served by any Maven repository). Not the library's
// code: it keeps the keys and opens nothing.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.util.Log;

public class FeedbackAPI {
    private static final String TAG = "FeedbackAPI";
    private static String appKey;
    private static int openCount;

    private FeedbackAPI() {
    }

    /** Keeps the app key, for the log line. */
    public static void init(Application app, String key, String secret) {
        // Only the key is kept here; the application and secret are dropped, whereas the SDK sets
        // up its feedback service with them.
        appKey = key;
    }

    /** There is no feedback service behind this stand-in: it only notes the request and logs it. */
    public static void openFeedbackActivity() {
        openCount++;
        Log.i(TAG, "feedback screen asked for (stand-in, nothing shown); appKey=" + appKey);
    }

    /** How many times {@link #openFeedbackActivity} was called, for tests. */
    public static int getOpenCount() {
        return openCount;
    }
}
