// Stand-in for EasyPhotos' com.huantansheng.easyphotos.Builder.AlbumBuilder, written for this app (EasyPhotos is not served by any Maven
// repository). Not the library's code.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Settings for one album pick; {@link #start(int)} opens {@link EasyPhotosActivity} for result,
 * which goes through the system's pick intent and answers the caller's request code with
 * EasyPhotos.RESULT_PATHS.
 */
public class AlbumBuilder {
    private final Activity activity;
    private int count = 1;
    private int pictureCount = -1;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The FileProvider authority a camera shot's file would be shared through; an album pick needs none. */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    /** Most items to choose; more than one lets the system picker choose several. */
    public AlbumBuilder setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    /** Most pictures to choose (when set, counts instead of setCount). */
    public AlbumBuilder setPictureCount(int selectorMaxCount) {
        pictureCount = selectorMaxCount;
        return this;
    }

    /** Opens the pick for result under requestCode. */
    public void start(int requestCode) {
        int max = pictureCount > 0 ? pictureCount : count;
        activity.startActivityForResult(EasyPhotosActivity.intent(activity, Math.max(1, max)), requestCode);
    }
}
