// Stand-in for EasyPhotos' com.huantansheng.easyphotos.Builder.AlbumBuilder, written for this app (EasyPhotos is not served by any Maven
// repository). Not the library's code.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Settings for one album pick or camera shot; {@link #start(int)} opens
 * {@link EasyPhotosActivity} for result, which goes through the system's pick or capture intent
 * and answers the caller's request code with EasyPhotos.RESULT_PATHS.
 */
public class AlbumBuilder {
    private final Activity activity;
    private final Fragment fragment;
    private final boolean camera;
    private String fileProviderAuthority;
    private int count = 1;
    private int pictureCount = -1;
    private int videoCount = -1;
    private ImageEngine imageEngine;

    private AlbumBuilder(Activity activity, Fragment fragment, boolean camera) {
        this.activity = activity;
        this.fragment = fragment;
        this.camera = camera;
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        AlbumBuilder builder = new AlbumBuilder(activity, null, false);
        builder.imageEngine = imageEngine;
        return builder;
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, ImageEngine imageEngine) {
        AlbumBuilder builder = new AlbumBuilder(null, fragment, false);
        builder.imageEngine = imageEngine;
        return builder;
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, null, true);
    }

    public static AlbumBuilder createCamera(Fragment fragment) {
        return new AlbumBuilder(null, fragment, true);
    }

    /** The FileProvider authority the camera's output file is shared through. */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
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

    /** Most videos to choose; only images are picked here, so this is only kept. */
    public AlbumBuilder setVideoCount(int selectorMaxCount) {
        videoCount = selectorMaxCount;
        return this;
    }

    /** Where the camera button sits in the real album screen; no such screen here, so ignored. */
    public AlbumBuilder setCameraLocation(int cLocation) {
        return this;
    }

    /** Whether GIFs are offered in the real album screen; the system picker decides here, so ignored. */
    public AlbumBuilder setGif(boolean shouldShow) {
        return this;
    }

    /** Whether the real album screen offers its puzzle menu; ignored here. */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    public ImageEngine getImageEngine() {
        return imageEngine;
    }

    /** Opens the pick (or capture) for result under requestCode. */
    public void start(int requestCode) {
        int max = pictureCount > 0 ? pictureCount : count;
        Activity host = activity != null ? activity : fragment.getActivity();
        Intent intent = EasyPhotosActivity.intent(host, camera, Math.max(1, max), fileProviderAuthority);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
