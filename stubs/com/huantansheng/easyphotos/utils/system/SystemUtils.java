// Stand-in for EasyPhotos' com.huantansheng.easyphotos.utils.system.SystemUtils, written for this app (EasyPhotos is not served by any Maven
// repository). Not the library's code.
package com.huantansheng.easyphotos.utils.system;

import android.content.Context;

/** System bar measures. */
public class SystemUtils {
    private static final SystemUtils INSTANCE = new SystemUtils();

    private SystemUtils() {
    }

    /** The single instance; the context is not needed. */
    public static SystemUtils getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * The status bar's height in px: the system's status_bar_height dimension, else 24dp.
     */
    public int getStatusBarHeight(Context context) {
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
