/*
 * Adapts Glide to the EasyPhotos ImageEngine interface through one lazily created shared instance.
 * Both loading methods cache with DiskCacheStrategy.ALL and draw straight into the given
 * ImageView.
 */
package com.elneza.lovers.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * Glide图片加载工具
 */

public class GlideEngine implements ImageEngine {


  private GlideEngine() {
  }

  /**
   * Double-checked creation: the outer null test skips locking once the instance exists. The inner
   * test stops two threads that both saw null from each building one.
   */
  public static GlideEngine getInstance() {
    if (null == instance) {
      synchronized (GlideEngine.class) {
        if (null == instance) {
          instance = new GlideEngine();
        }
      }
    }
    return instance;
  }

  private static GlideEngine instance;


  /**
   * Wraps the url in Glide's GlideUrl before loading, unlike the overridden method below, which
   * passes the plain string.
   */
  public void loadNetworkImage(Context context, String url, ImageView imageView) {
    // Glide decodes asynchronously, so the ImageView is filled later, not when this call returns.
    Glide.with(context).load(new GlideUrl(url)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
  }

  @Override
  public void loadPhoto(Context context, String url, ImageView imageView) {

    // ALL keeps both the fetched source data and the decoded result on disk, so a repeat load of
    // the same url can skip the network.
    Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

  }

  @Override
  public void loadGifAsBitmap(Context context, String url, ImageView imageView) {

  }

  @Override
  public void loadGif(Context context, String url, ImageView imageView) {
  }

  @Override
  public Bitmap getCacheBitmap(Context context, String uri, int maxWidth, int maxHeight) throws Exception {
    return null;
  }
}
