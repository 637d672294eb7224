/*
 * Wraps the app's private SharedPreferences file "lovers" with typed reads and writes keyed by
 * strings. getPreferenceValue picks the getter from the runtime type of the default, and
 * putPreferenceValue picks the setter from the runtime type of the value, so a read must pass a
 * default of the type that was written. The String and boolean wrappers, getUserId and getReferer
 * build on getPreferenceValue, and the two clear methods reset groups of keys through
 * putPreferenceValue. Every write goes through SharedPreferencesCompat, which prefers apply and
 * falls back to commit.
 */
package com.elneza.lovers.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elneza.lovers.application.LoversApplication;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.lang.reflect.Method;

public class SPUtils {


    /**
     * The default doubles as a type selector: passing 0 reads an int, 0L a long, "" a string. Any
     * other type, or a null default, returns null without touching the file, and a key stored
     * under another type makes the Android getter throw ClassCastException, which the wrappers
     * below catch.
     */
    public static Object getPreferenceValue(String key, Object value) {
        SharedPreferences sp = LoversApplication.getContext().getSharedPreferences("lovers", Context.MODE_PRIVATE);
        if (value instanceof String) {
            return sp
                    .getString(key, (String) value);
        } else if (value instanceof Integer) {
            return sp.getInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            return sp.getBoolean(key,
                    (Boolean) value);
        } else if (value instanceof Float) {
            return sp.getFloat(key, (Float) value);
        } else if (value instanceof Long) {
            return sp.getLong(key, (Long) value);
        }
        return null;
    }

    public static void putPreferenceValue(String key, Object value) {
        try {
            // A null value is stored as an empty string, so it reads back as "" rather than as the
            // caller's default.
            if (value == null) {
                value = "";
            }
            SharedPreferences sp = LoversApplication.getContext().getSharedPreferences("lovers", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp
                    .edit();

            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, value.toString());
            }
            SharedPreferencesCompat.applyEditor(editor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUserId() {
        return (String) getPreferenceValue("userId", "");
    }

    public static String getPreferenceString(String key, String value) {
        try {
            return (String) getPreferenceValue(key, value);
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }

    }

    public static boolean getPreferenceBoolean(String key, boolean value) {
        try {
            // If the key holds a non-boolean, getBoolean throws ClassCastException and the given
            // default is returned instead.
            return (boolean) getPreferenceValue(key, value);
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }

    }

    public static void clearUserData(Context context) {
        // The id is captured before it is blanked just below, because the push alias removal at
        // the end needs the old value.
        String userId = getUserId();
        putPreferenceValue("userId", "");
        putPreferenceValue("memberID", "");
        putPreferenceValue("sex", "");
        putPreferenceValue("phoneNum", "");
        putPreferenceValue("nick", "");
        putPreferenceValue("birthday", new Long(0));
        putPreferenceValue("otherHeader", "");
        putPreferenceValue("otherNick", "");
        putPreferenceValue("otherMemberCode", "");
        putPreferenceValue("otherSex", "");
        putPreferenceValue("chatRoomId", "");
        putPreferenceValue("bgPath", "");
        putPreferenceValue("unRead", "");
        CacheUtils.clearCache();
        // Removes the push alias of type lovers_user bound to the previous user id; the callback
        // ignores the result, so a failed removal goes unnoticed.
        PushAgent.getInstance(context).deleteAlias(userId, "lovers_user", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

            }
        });
    }

    public static String getReferer() {
        return getPreferenceString("referer", "");
    }

    /**
     * Resets only the other* keys plus isBind and the chat, background and unread state; unlike
     * clearUserData it keeps the signed-in user's own fields and leaves the push alias alone.
     */
    public static void clearOtherUserData() {
        putPreferenceValue("otherHeader", "");
        putPreferenceValue("otherNick", "");
        putPreferenceValue("otherMemberCode", "");
        putPreferenceValue("otherSex", "");
        putPreferenceValue("isBind", false);
        putPreferenceValue("chatRoomId", "");
        putPreferenceValue("bgPath", "");
        putPreferenceValue("unRead", "");
        CacheUtils.clearCache();
    }

    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class is first used; null when Editor has no apply
         * method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply updates memory at once and persists asynchronously; if the reflective
                    // call fails, the exception is logged and execution falls through to the
                    // synchronous commit.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            editor.commit();
        }


    }
}
