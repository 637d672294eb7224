// Stand-in for Umeng Share's com.umeng.socialize.media.UMImage, written for this app (the real
// Umeng share SDK is not served by any Maven repository). Not the library's code.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share, given as a bitmap. */
public class UMImage {
    private final Bitmap bitmap;

    /**
     * Only a bitmap can be given here; Umeng's UMImage also accepts a URL, a file or a resource
     * id.
     */
    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
