// Stand-in for Umeng Share's com.umeng.socialize.media.UMImage, written for this app (the real
// Umeng share SDK is not served by any Maven repository). Not the library's code.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/** An image to share: a bitmap or a file. */
public class UMImage {
    private final Bitmap bitmap;
    private final File file;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.file = null;
    }

    public UMImage(Context context, File file) {
        this.bitmap = null;
        this.file = file;
    }

    /** The bitmap given, or null when a file was given. */
    public Bitmap asBitmap() {
        return bitmap;
    }

    /** The file given, or null when a bitmap was given. */
    public File asFile() {
        return file;
    }
}
