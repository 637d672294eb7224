// Stand-in for Umeng Share's com.umeng.socialize.ShareAction, written for this app (the real Umeng
// share SDK is not served by any Maven repository). Not the library's code: sharing hands the
// content to the system's share intent (ACTION_SEND through a chooser).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * {@code new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withText(t).withMedia(image)
 * .setCallback(listener).share()} starts a chooser for an ACTION_SEND intent holding the text and
 * the image (a bitmap is first written as PNG into the app's cache). The image goes as a content
 * uri of the app's FileProvider where one covers the file, else as a file uri. The listener gets
 * onStart, then onResult once the chooser is started, or onError.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform = SHARE_MEDIA.MORE;
    private String text;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** The real SDK opens its own share board; here the system chooser is that board. */
    public void open() {
        share();
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            Intent send = new Intent(Intent.ACTION_SEND);
            if (text != null) {
                send.putExtra(Intent.EXTRA_TEXT, text);
            }
            Uri stream = image == null ? null : imageUri();
            if (stream != null) {
                send.setType("image/*");
                send.putExtra(Intent.EXTRA_STREAM, stream);
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                send.setType("text/plain");
            }
            Intent chooser = Intent.createChooser(send, null);
            chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(chooser);
            if (listener != null) {
                listener.onResult(platform);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }

    private Uri imageUri() throws IOException {
        File file = image.asFile();
        Bitmap bitmap = image.asBitmap();
        if (file == null && bitmap != null) {
            File base = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
            File dir = new File(base, "umeng_share");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        }
        if (file == null) {
            return null;
        }
        for (String authority : fileProviderAuthorities(activity)) {
            try {
                return FileProvider.getUriForFile(activity, authority, file);
            } catch (RuntimeException notCovered) {
                // this provider does not serve the folder; try the next one
            }
        }
        return Uri.fromFile(file);
    }

    private static String[] fileProviderAuthorities(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers == null) {
                return new String[0];
            }
            java.util.List<String> found = new java.util.ArrayList<>();
            for (ProviderInfo provider : info.providers) {
                if (provider.name != null && provider.name.endsWith("FileProvider") && provider.authority != null) {
                    for (String authority : provider.authority.split(";")) {
                        found.add(authority);
                    }
                }
            }
            return found.toArray(new String[0]);
        } catch (PackageManager.NameNotFoundException e) {
            return new String[0];
        }
    }
}
