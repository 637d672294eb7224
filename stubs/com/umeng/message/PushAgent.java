// Stand-in for Umeng Push's com.umeng.message.PushAgent, written for this app (the real Umeng push
// SDK is not served by any Maven repository). Not the library's code: a plain local push agent.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One agent per process. {@link #register} reports a device token (made once and kept in the
 * app's preferences) to the callback on the main thread. The click handler the app sets is kept,
 * so a message handed to {@code getNotificationClickHandler().handleMessage(context, msg)} runs the
 * app's handler. Aliases are accepted and remembered by type.
 */
public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> aliases = new HashMap<>();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private boolean notificationOnForeground = true;
    private String registrationId;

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
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        registrationId = token;
        if (callback == null) {
            return;
        }
        final String deviceToken = token;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    /** The device token once {@link #register} has run, else null. */
    public String getRegistrationId() {
        return registrationId;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    /** Whether notifications show while the app is in front (spelled as the real SDK spells it). */
    public void setNotificaitonOnForeground(boolean show) {
        notificationOnForeground = show;
    }

    public boolean getNotificationOnForeground() {
        return notificationOnForeground;
    }

    /** Statistics hook of the real SDK; nothing to count here. */
    public void onAppStart() {
    }

    /** Accepts the alias for its type and reports success (posted to the main thread). */
    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        report(callback, true, "alias " + alias + " added for " + type);
    }

    /** Same as {@link #addAlias}: one alias per type. */
    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        addAlias(alias, type, callback);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed;
        synchronized (aliases) {
            removed = alias != null && alias.equals(aliases.get(type));
            if (removed) {
                aliases.remove(type);
            }
        }
        report(callback, removed, removed ? "alias deleted" : "no such alias");
    }

    /** The alias last accepted for the type, or null. */
    public String getAlias(String type) {
        synchronized (aliases) {
            return aliases.get(type);
        }
    }

    private void report(final UTrack.ICallBack callback, final boolean ok, final String message) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(ok, message);
            }
        });
    }
}
