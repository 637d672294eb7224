// Stand-in for Umeng Push's com.umeng.message.PushAgent, written for this app (the real Umeng push
// SDK is not served by any Maven repository). Not the library's code: a plain local push agent.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * One agent per process. {@link #register} reports a device token (made once and kept in the
 * app's preferences) to the callback on the main thread. The click handler the app sets is kept,
 * so a message handed to {@code getNotificationClickHandler().handleMessage(context, msg)} runs the
 * app's handler. Aliases are accepted and kept until deleted ({@link #aliases}).
 */
public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private final Set<String> aliases = new HashSet<>();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /** Reports this install's device token to the callback (posted to the main thread). */
    public void register(final IUmengRegisterCallback callback) {
        // This never calls onFailure: the token is a random hex string made once and kept in
        // preferences, where the real SDK gets its token from the push service.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        final String deviceToken = token;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    /**
     * Whether notifications show while the app is in front (spelled as the real SDK spells it);
     * this agent shows no notifications, so there is nothing to change.
     */
    public void setNotificaitonOnForeground(boolean show) {
    }

    /** Statistics hook of the real SDK; nothing to count here. */
    public void onAppStart() {
    }

    /** Accepts the alias for its type and reports success (posted to the main thread). */
    public void addAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        // The alias is kept only in this process's memory and is always reported as accepted; the
        // real SDK registers it with the push service.
        aliases.add(type + ":" + alias);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(true, "alias " + alias + " added for " + type);
            }
        });
    }

    /** Drops the alias for its type and reports success (posted to the main thread). */
    public void deleteAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        aliases.remove(type + ":" + alias);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(true, "alias " + alias + " deleted for " + type);
            }
        });
    }

    /** The aliases this device holds now, each as "type:alias". */
    public Set<String> aliases() {
        return aliases;
    }
}
