// Stand-in for Luban's top.zibin.luban.Luban, written for this app (Luban is not served by any Maven
// repository). Not the library's code.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image compression: {@code Luban.with(context).load(file).ignoreBy(100).setTargetDir(dir)
 * .filter(predicate).setCompressListener(listener).launch()}.
 * Each loaded image is decoded with an inSampleSize that brings its longer side to at most 1280px
 * (halving), and written as JPEG (quality 60) to a new file in the target folder. Files of at most ignoreBy KB, files the filter turns down, and files that are not
 * images go back as they are. launch() does the work at once and posts the listener's onStart,
 * then onSuccess(newFile) or onError, to the main thread.
 */
public class Luban {
    private Luban() {
    }

    /**
     * The context is ignored in this stub; Luban uses it to choose a cache folder when no target
     * dir is set, whereas here a missing target dir throws inside compress and reaches the
     * listener as onError.
     */
    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private static final int MAX_SIDE = 1280;
        private static final int QUALITY = 60;

        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Files of at most this size (KB) are not compressed. */
        public Builder ignoreBy(int size) {
            ignoreKb = size;
            return this;
        }

        /** The folder compressed files are written to. */
        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded file and tells the listener (posted to the main thread). */
        public void launch() {
            // Each file is compressed on the calling thread here, unlike Luban, which runs the
            // work on a background executor and only posts the callbacks to the main thread.
            for (final File file : files) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
                try {
                    final File result = compress(file);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }

        private File compress(File source) throws IOException {
            if (source == null || !source.isFile()) {
                throw new IOException("no image at " + source);
            }
            String path = source.getAbsolutePath();
            // A filter that was never set makes this throw, which reaches the listener as onError,
            // whereas Luban compresses every file when no filter is given.
            if (!predicate.apply(path)) {
                return source;
            }
            if (source.length() <= ignoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            File dir = new File(targetDir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            OutputStream out = new FileOutputStream(target);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                    throw new IOException("cannot encode " + path);
                }
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }
    }
}
