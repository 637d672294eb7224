// Stand-in for EasyPhotos' com.huantansheng.easyphotos.EasyPhotos, written for this app (EasyPhotos is not served by any Maven
// repository). Not the library's code.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Entry point: an album pick, whose result comes back to the caller's
 * onActivityResult under its request code with the chosen files' paths in
 * {@link #RESULT_PATHS} (an ArrayList of String); and a view drawn into a bitmap.
 */
public class EasyPhotos {
    /** Result extra: ArrayList of String, the chosen images' file paths. */
    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";

    private EasyPhotos() {
    }

    /** An album pick through the system's picker; isShowCamera and the engine change nothing here. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        // EasyPhotos would build its own album grid, with a camera cell when asked and thumbnails
        // loaded through the engine; here the system picker is used instead.
        return new AlbumBuilder(activity);
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's size. A view not yet laid out is
     * first measured at its wanted size and laid out; a view that still has no size gives null.
     */
    public static Bitmap createBitmapFromView(View view) {
        if (view == null) {
            return null;
        }
        view.clearFocus();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
