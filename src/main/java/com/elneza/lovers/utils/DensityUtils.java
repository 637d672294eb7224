/*
 * Changes an activity's display metrics in place so that layouts scale to a fixed design width.
 * Views read density when they are inflated, so this has to run before the layout is set to affect
 * it.
 */
package com.elneza.lovers.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DensityUtils {
    /**
     * The design width, in dp, the screen is scaled to.
     */
    private static final float DESIGN_WIDTH_DP = 360f;

    /**
     * Scales this activity's density so the screen is DESIGN_WIDTH_DP wide, keeping the user's
     * font scale.
     */
    public static void adaptDensity(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float fontScale = metrics.scaledDensity / metrics.density;
        // For example, a 1080-pixel-wide screen gives 1080 / 360 = 3.0, and densityDpi becomes 3.0
        // × 160 = 480.
        float targetDensity = metrics.widthPixels / DESIGN_WIDTH_DP;
        metrics.density = targetDensity;
        // The old ratio is kept. For example, scaledDensity 3.3 over density 3.0 is a font scale
        // of 1.1, which gives 3.3 again at a target of 3.0.
        metrics.scaledDensity = targetDensity * fontScale;
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
    }
}
