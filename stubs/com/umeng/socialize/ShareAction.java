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

import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * {@code new ShareAction(activity).withMedia(image).share()} starts a chooser for an ACTION_SEND
 * intent holding the image (the bitmap is first written as PNG into the app's cache). The image
 * goes as a content uri of the app's FileProvider where one covers the file, else as a file uri.
 */
public class ShareAction {
    private final Activity activity;
    private UMImage image;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    /**
     * No platform is picked and no share callback is told; the user chooses the target app in the
     * system chooser, while the real SDK shares to the platform given by setPlatform.
     */
    public void share() {
        try {
            Intent send = new Intent(Intent.ACTION_SEND);
            Uri stream = imageUri();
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
        } catch (Exception e) {
            // no callback is set to be told; the share just does not start
        }
    }

    private Uri imageUri() throws IOException {
        Bitmap bitmap = image.asBitmap();
        if (bitmap == null) {
            return null;
        }
        File base = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File dir = new File(base, "umeng_share");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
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
