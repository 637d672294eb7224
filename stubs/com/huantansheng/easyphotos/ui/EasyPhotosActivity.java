// Stand-in for EasyPhotos' screen com.huantansheng.easyphotos.ui.EasyPhotosActivity, written for
// this app (EasyPhotos is not served by any Maven repository). Not the library's code: a screen
// with no view of its own that hands the job to the system's pick intent.
// It must be declared in the app's manifest, as the real library's manifest declares it:
//   <activity android:name="com.huantansheng.easyphotos.ui.EasyPhotosActivity"
//             android:theme="@android:style/Theme.Translucent.NoTitleBar" />
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Album: starts ACTION_GET_CONTENT for images (ACTION_PICK from MediaStore when nothing answers
 * GET_CONTENT), copies the chosen image into the app's cache and answers RESULT_OK with its
 * path in EasyPhotos.RESULT_PATHS. A cancelled or failed pick answers RESULT_CANCELED.
 */
public class EasyPhotosActivity extends Activity {
    private static final int REQUEST_SYSTEM = 0x1E5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        try {
            startPick();
        } catch (Exception e) {
            answerCancelled();
        }
    }

    /**
     * EasyPhotos' own activity lists the album itself. Here the list comes from whatever app
     * answers the system intent, so what the user can pick depends on that app.
     */
    private void startPick() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, REQUEST_SYSTEM);
        } catch (ActivityNotFoundException noGetContent) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    REQUEST_SYSTEM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            answerCancelled();
            return;
        }
        try {
            Intent result = new Intent();
            result.putStringArrayListExtra(EasyPhotos.RESULT_PATHS,
                    new ArrayList<>(Collections.singletonList(toLocalPath(data.getData()))));
            setResult(RESULT_OK, result);
            finish();
        } catch (Exception e) {
            answerCancelled();
        }
    }

    private void answerCancelled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /** A file path for the chosen item: the file itself for a file uri, else a copy in the cache. */
    private String toLocalPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File dir = new File(getCacheDir(), "easyphotos");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        // EasyPhotos returns the chosen photo's own path in storage, but a content uri gives a
        // copy here. Each pick writes a new file under the cache's easyphotos folder, and this
        // code never deletes it.
        File copy = new File(dir, "pick_" + System.currentTimeMillis() + "."
                + (extension == null ? "jpg" : extension));
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        OutputStream out = new FileOutputStream(copy);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return copy.getAbsolutePath();
    }
}
