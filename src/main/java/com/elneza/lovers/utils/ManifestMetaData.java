/*
 * Reads one application-level meta-data entry through the package manager and gives it back as
 * text.
 */
package com.elneza.lovers.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ManifestMetaData {

    /**
     * The application's meta-data value for key as text, or "" when it is missing.
     */
    public static String getMetaDataValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data at all.
            if (info.metaData != null) {
                Object value = info.metaData.get(key);
                if (value != null) {
                    // toString turns values that are not text into text, so an integer 5 comes
                    // back as "5".
                    return value.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
