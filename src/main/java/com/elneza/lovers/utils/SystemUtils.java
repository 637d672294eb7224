/*
 * Reports device and app facts: model name, OS release, app version, notification permission
 * state, install channel and a persistent device identifier, and opens the app's store page.
 * getDeviceName joins the model with the version name from getAppVersionName. getDeviceId keeps
 * its result in SPUtils preferences, so later calls return the stored value instead of querying
 * the system again.
 */
package com.elneza.lovers.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elneza.lovers.R;
import com.elneza.lovers.application.LoversApplication;

public class SystemUtils {

    public static String getDeviceName(Context context) {
        // Prefixing a dot yields model.version, e.g. model "ABC" with version "2.1" gives
        // "ABC.2.1"; an empty model falls back to the localized unknown string.
        String appVer = "." + getAppVersionName(context);
        String productModel = android.os.Build.MODEL;
        if (TextUtils.isEmpty(productModel)) {
            String unknown = context.getString(R.string.unknown);
            return unknown + appVer;
        } else {
            return productModel + appVer;
        }
    }

    public static String getDeviceModel(Context context) {
        String productModel = android.os.Build.MODEL;
        if (TextUtils.isEmpty(productModel)) {
            String unknown = context.getString(R.string.unknown);
            return unknown;
        } else {
            return productModel;
        }
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 判断是否有通知权限
     *
     * @param context
     * @return true, 打开状态，false，关闭状态
     */
    public static boolean isNotificationEnabled(Context context) {
        // Any exception from the compat lookup is reported as notifications being off.
        try {
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            boolean isOpend = notification.areNotificationsEnabled();
            return isOpend;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    public static void openAppMarket(Context context) {
        try {
            // If no installed app handles the market: scheme, startActivity throws and a toast is
            // shown instead.
            String link = "market://details?id=" + context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast(context.getResources().getString(R.string.app_market_not_exists));
        }

    }

    public static String getAppVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    public static String getDeviceId() {
        String user_unique_id = "";
        user_unique_id = SPUtils.getPreferenceString("user_androidId", "");
        // A stored id wins; only a missing one triggers a lookup.
        if ("".equals(user_unique_id)) {
            String androidID = "";
            androidID = Settings.Secure.getString(LoversApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // The serial is appended to the Android ID, and the combination is cached under
            // user_androidId.
            androidID += android.os.Build.SERIAL;

            if (!"".equals(androidID)) {
                user_unique_id = androidID;
                SPUtils.putPreferenceValue("user_androidId", androidID);
            } else {
                // Only reached when the combined id is empty; a previously stored IMEI is reused
                // before asking TelephonyManager.
                if (!"".equals(SPUtils.getPreferenceString("user_imei", ""))) {
                    user_unique_id = SPUtils.getPreferenceString("user_imei", "");
                } else {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) LoversApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                        // Without phone permission this throws, the exception is logged and an
                        // empty id is returned; a null result is stored as "" by
                        // putPreferenceValue.
                        String tmDevice = telephonyManager.getDeviceId();
                        user_unique_id = tmDevice;
                        SPUtils.putPreferenceValue("user_imei", tmDevice);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return user_unique_id;
    }

    public static String getUmengChannel() {
        return ManifestMetaData.getMetaDataValue(LoversApplication.getContext(),"UMENG_CHANNEL");
    }
}
