// Stand-in for EasyPhotos' com.huantansheng.easyphotos.engine.ImageEngine, written for this app (EasyPhotos is not served by any Maven
// repository). Not the library's code.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** How images are loaded; the app gives its own (GlideEngine). */
public interface ImageEngine {
    void loadPhoto(Context context, String photoPath, ImageView imageView);

    void loadGifAsBitmap(Context context, String gifPath, ImageView imageView);

    void loadGif(Context context, String gifPath, ImageView imageView);

    Bitmap getCacheBitmap(Context context, String path, int width, int height) throws Exception;
}
