/*
 * Static helpers: a click throttle, a reversible Base64 scrambling pair, version and network
 * queries, date parsing and formatting, and screen, unit and cache-directory helpers.
 * encodeBase64Shifted and decodeBase64Shifted undo each other. parseDateTime and formatDateTime
 * share one pattern, and lastClickTime is the only shared state.
 */
package com.elneza.lovers.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.elneza.lovers.application.LoversApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {
    private static long lastClickTime;
    /**
     * Returns true when at least 1000 ms passed since the previous call, and every call resets the
     * timestamp, even rejected ones; calls at t=0, 500 and 1200 ms give true, false, false,
     * because 1200-500 is only 700.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick = false;
        if (currentTime - lastClickTime >= 1000) {
            isAllowClick = true;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }
    public static String encodeBase64Shifted(String str) {
        String encodeResult = "";

        try {
            str = Base64.encodeToString(str.getBytes("utf-8"), Base64.DEFAULT);
            // Base64.DEFAULT wraps lines every 76 chars and ends with a newline; removing them
            // gives one continuous string before the swap.
            str = str.replaceAll("\n", "");

            if(!TextUtils.isEmpty(str) && str.length() > 1) {
                char[] temp = str.toCharArray();
                // Swaps the first and last characters and keeps the middle, e.g. "abcd" becomes
                // "dbca"; an encoded string shorter than two characters comes back as an empty
                // string.
                for (int i = 0; i < temp.length; i++) {
                    if (i == 0) {
                        encodeResult = encodeResult + temp[temp.length - 1];
                    } else if (i < (temp.length - 1)) {
                        encodeResult = encodeResult + temp[i];
                    } else {
                        encodeResult = encodeResult + temp[0];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeResult;
    }

    public static int getVersionCode(Context context) {
        if (context == null) {
            context = LoversApplication.getContext();
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionCode;
    }

    public static String getChineseDate(String date) {
        // Expects year, month and day joined by dashes; fewer than three parts or a non-number
        // throws out of this method, as there is no catch.
        String dates[] = date.split("-");
        int nums[] = new int[dates.length];
        for (int i = 0; i < dates.length; i++) {
            nums[i] = Integer.parseInt(dates[i]);
        }
        String result = ChinaDate.oneDay(nums[0], nums[1], nums[2]);
        return result;
    }

    public static String decodeBase64Shifted(String str) {
        String encodeResult = "";

        try {
            if (!TextUtils.isEmpty(str) && str.length() > 1) {
                char[] temp = str.toCharArray();
                // The same swap undoes the encoder's, since exchanging first and last twice
                // restores the order; then the Base64 text is decoded.
                for (int i = 0; i < temp.length; i++) {
                    if (i == 0) {
                        encodeResult = encodeResult + temp[temp.length - 1];
                    } else if (i < (temp.length - 1)) {
                        encodeResult = encodeResult + temp[i];
                    } else {
                        encodeResult = encodeResult + temp[0];
                    }
                }
                // If decoding throws, the catch returns the swapped but still-encoded text; input
                // shorter than two characters gives an empty string.
                encodeResult = new String(Base64.decode(encodeResult, Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeResult;
    }

    public static long parseDateTime(String strTime) {
        // Returns 0 when the text doesn't match yyyy/MM/dd HH:mm:ss in the default time zone.
        long number=0L;
        SimpleDateFormat simpleDateFormat=
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            Date date=simpleDateFormat.parse(strTime);
            number=date.getTime();
        }catch (Exception ex){}
        return number;
    }

    public static String formatTime(Long time){
        SimpleDateFormat simpleDateFormat=
                new SimpleDateFormat("HH:mm");
        String strTime=simpleDateFormat.format(new Date(time));
        return strTime;
    }

    /**
     * Uses the same pattern as parseDateTime, so formatting then parsing gives the time back
     * truncated to whole seconds.
     */
    public static String formatDateTime(Long time){
        SimpleDateFormat simpleDateFormat=
                new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String strTime=simpleDateFormat.format(new Date(time));
        return strTime;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) LoversApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Requires an active network that reports itself available; no active network yields
            // false.
            return networkInfo != null && networkInfo.isAvailable();
        }
        return false;
    }

    public static void setFullScreen(Activity activity){
        final Window window = activity.getWindow();
        int flag=WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setFlags(flag,flag);
    }
    public static int getScreenWidth(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }

    public static float dpToPx(float dp,Context context) {
        // Multiplies by the display density, e.g. 16 dp at density 2.0 gives 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static String getCacheDirectory(Context context) {
        String appCacheDir = null;
        // The external cache is tried when storage is mounted or built in; otherwise the internal
        // cache dir is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File file=  context.getExternalCacheDir();
            // external cache dir may be unavailable even when storage reports mounted
            if (file != null) {
                appCacheDir = file.getPath();
            } else {
                appCacheDir = context.getCacheDir().getPath();
            }
        } else {
            appCacheDir = context.getCacheDir().getPath();
        }

        return appCacheDir;
    }

}
