/*
 * Stores and reads the two home responses as JSON text under fixed preference keys. The save
 * methods serialize with a new Gson each time. The get methods share read(), which returns null
 * for a missing, cleared or unreadable entry rather than throwing. clearCache writes empty
 * strings, and read treats an empty string as nothing cached.
 */
package com.elneza.lovers.utils;

import android.text.TextUtils;

import com.elneza.lovers.network.entity.HomeDataEntity;
import com.elneza.lovers.network.entity.MoodListEntity;
import com.google.gson.Gson;

/**
 * Keeps the last good copy of the home responses as JSON in the preferences, so the home screen
 * can show it when a request fails.
 */
public class CacheUtils {
    private static final String HOME_DATA = "cacheHomeData";
    private static final String HOME_MOOD_DATA = "cacheHomeMoodData";

    public static void saveHomeData(HomeDataEntity data) {
        // Saving null stores the text "null", which read later turns back into null.
        SPUtils.putPreferenceValue(HOME_DATA, new Gson().toJson(data));
    }

    /**
     * null when nothing is cached.
     */
    public static HomeDataEntity getHomeData() {
        return read(HOME_DATA, HomeDataEntity.class);
    }

    public static void saveHomeMoodData(MoodListEntity data) {
        SPUtils.putPreferenceValue(HOME_MOOD_DATA, new Gson().toJson(data));
    }

    /**
     * null when nothing is cached.
     */
    public static MoodListEntity getHomeMoodData() {
        return read(HOME_MOOD_DATA, MoodListEntity.class);
    }

    /**
     * Drops both copies, for example when the user or the pairing changes.
     */
    public static void clearCache() {
        // An empty string, not a removed key, marks the cache as cleared. read maps it to null.
        SPUtils.putPreferenceValue(HOME_DATA, "");
        SPUtils.putPreferenceValue(HOME_MOOD_DATA, "");
    }

    private static <T> T read(String key, Class<T> type) {
        String json = SPUtils.getPreferenceString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // JSON that no longer fits the class returns null, so callers handle it the same as an
        // empty cache.
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
