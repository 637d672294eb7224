// Stand-in for EasyPhotos' screen com.huantansheng.easyphotos.ui.EasyPhotosActivity, written for
// this app (EasyPhotos is not served by any Maven repository). Not the library's code: a screen
// with no view of its own that hands the job to the system's pick or capture intent.
// It must be declared in the app's manifest, as the real library's manifest declares it:
//   <activity android:name="com.huantansheng.easyphotos.ui.EasyPhotosActivity"
//             android:theme="@android:style/Theme.Translucent.NoTitleBar" />
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.huantansheng.easyphotos.EasyPhotos;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Album: starts ACTION_GET_CONTENT for images (ACTION_PICK from MediaStore when nothing answers
 * GET_CONTENT), copies each chosen image into the app's cache and answers RESULT_OK with their
 * paths in EasyPhotos.RESULT_PATHS and their Uris in EasyPhotos.RESULT_PHOTOS.
 * Camera: starts MediaStore.ACTION_IMAGE_CAPTURE into a new JPEG file and answers RESULT_OK with
 * that file's path. A cancelled or failed pick answers RESULT_CANCELED.
 */
public class EasyPhotosActivity extends Activity {
    private static final String EXTRA_CAMERA = "easyphotos.camera";
    private static final String EXTRA_COUNT = "easyphotos.count";
    private static final String EXTRA_AUTHORITY = "easyphotos.authority";
    private static final String STATE_OUTPUT = "easyphotos.output";
    private static final int REQUEST_SYSTEM = 0x1E5;

    private String cameraOutputPath;

    /** The intent that opens this screen for an album pick (camera false) or a camera shot. */
    public static Intent intent(Context context, boolean camera, int count, String fileProviderAuthority) {
        return new Intent(context, EasyPhotosActivity.class)
                .putExtra(EXTRA_CAMERA, camera)
                .putExtra(EXTRA_COUNT, count)
                .putExtra(EXTRA_AUTHORITY, fileProviderAuthority);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraOutputPath = savedInstanceState.getString(STATE_OUTPUT);
            return;
        }
        try {
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                startCapture();
            } else {
                startPick();
            }
        } catch (Exception e) {
            answerCancelled();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_OUTPUT, cameraOutputPath);
    }

    private void startPick() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getIntExtra(EXTRA_COUNT, 1) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, REQUEST_SYSTEM);
        } catch (ActivityNotFoundException noGetContent) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    REQUEST_SYSTEM);
        }
    }

    private void startCapture() throws IOException {
        File dir = getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), "Pictures");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File output = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        cameraOutputPath = output.getAbsolutePath();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, shareableUri(output, getIntent().getStringExtra(EXTRA_AUTHORITY)));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(capture, REQUEST_SYSTEM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM) {
            return;
        }
        if (resultCode != RESULT_OK) {
            answerCancelled();
            return;
        }
        try {
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<Uri> uris = new ArrayList<>();
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                File output = new File(cameraOutputPath);
                if ((!output.isFile() || output.length() == 0) && data != null
                        && data.getParcelableExtra("data") instanceof Bitmap) {
                    // a camera that ignored EXTRA_OUTPUT gives only a small bitmap
                    writeJpeg((Bitmap) data.getParcelableExtra("data"), output);
                }
                if (!output.isFile() || output.length() == 0) {
                    answerCancelled();
                    return;
                }
                paths.add(output.getAbsolutePath());
                uris.add(Uri.fromFile(output));
            } else {
                int max = getIntent().getIntExtra(EXTRA_COUNT, 1);
                for (Uri uri : chosenUris(data)) {
                    if (paths.size() >= max) {
                        break;
                    }
                    paths.add(toLocalPath(uri, paths.size()));
                    uris.add(uri);
                }
                if (paths.isEmpty()) {
                    answerCancelled();
                    return;
                }
            }
            Intent result = new Intent();
            result.putStringArrayListExtra(EasyPhotos.RESULT_PATHS, paths);
            result.putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, uris);
            result.putExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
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

    private static List<Uri> chosenUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** A file path for the chosen item: the file itself for a file uri, else a copy in the cache. */
    private String toLocalPath(Uri uri, int index) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return uri.getPath();
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File dir = new File(getCacheDir(), "easyphotos");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File copy = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + "."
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

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } finally {
            out.close();
        }
    }

    /** A content uri through the given FileProvider, else any FileProvider of the app, else a file uri. */
    private Uri shareableUri(File file, String authority) {
        List<String> authorities = new ArrayList<>();
        if (authority != null) {
            authorities.add(authority);
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (provider.name != null && provider.name.endsWith("FileProvider") && provider.authority != null) {
                        for (String a : provider.authority.split(";")) {
                            authorities.add(a);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // only the given authority is tried
        }
        for (String a : authorities) {
            try {
                return FileProvider.getUriForFile(this, a, file);
            } catch (RuntimeException notServed) {
                // no such provider, or it does not serve this folder
            }
        }
        return Uri.fromFile(file);
    }
}
