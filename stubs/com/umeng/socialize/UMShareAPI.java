// Stand-in for Umeng Share's com.umeng.socialize.UMShareAPI, written for this app (the real Umeng
// share SDK is not served by any Maven repository). Not the library's code: a plain local sign-in
// service with no network and no third-party app.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with a platform account. An authorization or user-info request completes only with the
 * account a test has given for that platform through {@link #setTestAccount}: the listener's
 * onComplete gets a copy of that map (keys openid, unionid, name, gender, profile_image_url).
 * With no account given, it gets onError. {@link #deleteOauth} forgets the platform's account.
 * onStart is called at once; the outcome is posted to the main thread, as the real SDK delivers it.
 */
public class UMShareAPI {
    private static final Map<SHARE_MEDIA, Map<String, String>> ACCOUNTS = new HashMap<>();
    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Test hook (not in the real SDK): gives the account a sign-in on {@code platform} completes
     * with, e.g. {openid, unionid, name, gender ("男"/"女"), profile_image_url}. Null forgets it.
     */
    public static void setTestAccount(SHARE_MEDIA platform, Map<String, String> account) {
        synchronized (ACCOUNTS) {
            if (account == null) {
                ACCOUNTS.remove(platform);
            } else {
                ACCOUNTS.put(platform, new HashMap<>(account));
            }
        }
    }

    /** Asks for the account's user info; completes with ACTION_GET_PROFILE. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /**
     * Forgets the platform's account; a later request reports onError until a test gives one again.
     * The app passes no listener, so none is told.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        setTestAccount(platform, null);
    }

    /** The real SDK reads the platform app's answer here; this stand-in answers without one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops pending deliveries tied to the closing screen. */
    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> account;
        synchronized (ACCOUNTS) {
            Map<String, String> given = ACCOUNTS.get(platform);
            account = given == null ? null : new HashMap<>(given);
        }
        listener.onStart(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.onError(platform, action,
                            new IllegalStateException("no account given for " + platform));
                } else {
                    listener.onComplete(platform, action, account);
                }
            }
        });
    }
}
