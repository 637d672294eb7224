// Stand-in for EasyPhotos' com.huantansheng.easyphotos.utils.system.SystemUtils, written for this app (EasyPhotos is not served by any Maven
// repository). Not the library's code.
package com.huantansheng.easyphotos.utils.system;

import android.content.Context;

/** System bar measures. */
public class SystemUtils {
    private static SystemUtils instance;

    private SystemUtils() {
    }

    public static synchronized SystemUtils getInstance() {
        if (instance == null) {
            instance = new SystemUtils();
        }
        return instance;
    }

    /** The same single instance; the context is not needed. */
    public static SystemUtils getInstance(Context context) {
        return getInstance();
    }

    /**
     * The status bar's height in px: the system's status_bar_height dimension, else 24dp.
     * Static here, so both SystemUtils.getStatusBarHeight(c) and
     * SystemUtils.getInstance().getStatusBarHeight(c) work.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int height = context.getResources().getDimensionPixelSize(id);
            if (height > 0) {
                return height;
            }
        }
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
