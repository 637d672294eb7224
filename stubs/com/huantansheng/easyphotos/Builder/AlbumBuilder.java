// Stand-in for EasyPhotos' com.huantansheng.easyphotos.Builder.AlbumBuilder, written for this app (EasyPhotos is not served by any Maven
// repository). Not the library's code.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Settings for one album pick; {@link #start(int)} opens {@link EasyPhotosActivity} for result,
 * which goes through the system's pick intent and answers the caller's request code with
 * EasyPhotos.RESULT_PATHS.
 */
public class AlbumBuilder {
    private final Activity activity;

    public AlbumBuilder(Activity activity) {
        this.activity = activity;
    }

    /** The FileProvider authority a camera shot's file would be shared through; an album pick needs none. */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    /** Most items to choose; the app always asks for one, which is what the pick gives. */
    public AlbumBuilder setCount(int selectorMaxCount) {
        // The count is ignored and one image always comes back, while EasyPhotos' own album lets
        // the user pick up to this many.
        return this;
    }

    /** Most pictures to choose; as setCount. */
    public AlbumBuilder setPictureCount(int selectorMaxCount) {
        return this;
    }

    /** Opens the pick of one image for result under requestCode. */
    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(activity, EasyPhotosActivity.class), requestCode);
    }
}
