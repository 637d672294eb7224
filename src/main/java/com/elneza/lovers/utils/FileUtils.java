package com.elneza.lovers.utils;

import android.graphics.Bitmap;

import com.elneza.lovers.application.LoversApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The app's cache directory, as Utils.getCacheDirectory picks it.
     */
    public static String getFileCacheDir() {
        return Utils.getCacheDirectory(LoversApplication.getContext());
    }

    /**
     * A folder of the app's internal cache apart from getFileCacheDir, so a file copied from there
     * to here never lands on itself.
     */
    public static String getAppCacheDir() {
        return new File(LoversApplication.getContext().getCacheDir(), "app").getPath();
    }

    /**
     * Copies source over target, creating target's parent directories.
     */
    public static void copyFile(File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Writes the bitmap as JPEG to dir/fileName and returns the file's path, or null when it could
     * not be written.
     */
    public static String saveBitmap(String dir, String fileName, Bitmap bitmap) {
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
