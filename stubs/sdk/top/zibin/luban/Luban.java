/* Stand-in for Luban 1.x (top.zibin.luban), not served (the served fork has other listener signatures): shrinks images with BitmapFactory and Bitmap.compress into the cache dir; files of at most ignoreBy KB, and those the filter rejects, are passed on as they are. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Compresses inputs into luban_disk_cache or passes them on; launch queues all files on one worker
 * shared by every builder.
 */
public class Luban {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private final List<Object> mPaths = new ArrayList<>();
        private int mIgnoreBy = 100;
        private CompressionPredicate mFilter;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) { mPaths.add(file); return this; }

        public Builder load(String path) { mPaths.add(path); return this; }

        /**
         * Accepts any element type; anything but a File is later read as a path via toString, so a
         * Uri is not opened as content as Luban does.
         */
        public <T> Builder load(List<T> list) { mPaths.addAll(list); return this; }

        /** Files of at most this many KB are not compressed. */
        public Builder ignoreBy(int size) { mIgnoreBy = size; return this; }

        public Builder filter(CompressionPredicate filter) { mFilter = filter; return this; }

        public Builder setCompressListener(OnCompressListener listener) { mListener = listener; return this; }

        /** Compresses each file on a worker thread and reports it to the listener on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener listener = mListener;
            for (final Object path : new ArrayList<>(mPaths)) {
                EXECUTOR.execute(() -> {
                    if (listener != null) main.post(listener::onStart);
                    try {
                        File file = compress(path);
                        if (listener != null) main.post(() -> listener.onSuccess(file));
                    } catch (Exception e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                });
            }
        }

        /** Compresses every file on this thread. */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (Object path : mPaths) files.add(compress(path));
            return files;
        }

        private File compress(Object path) throws IOException {
            if (path == null) throw new IOException("image file cannot be null");
            File src = path instanceof File ? (File) path : new File(path.toString());
            if ((mFilter != null && !mFilter.apply(src.getPath())) || src.length() <= mIgnoreBy * 1024L) return src;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src.getPath(), opts);
            if (opts.outWidth <= 0 || opts.outHeight <= 0) throw new IOException("not an image: " + src);
            int longSide = Math.max(opts.outWidth, opts.outHeight);
            // Sample size is the largest power of two leaving the long side at least 1280 px, e.g.
            // 5000 px gives 2; Luban sizes differently.
            opts.inSampleSize = 1;
            while (longSide / (opts.inSampleSize * 2) >= 1280) opts.inSampleSize *= 2;
            opts.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), opts);
            if (bitmap == null) throw new IOException("cannot decode " + src);
            int degrees = rotation(src.getPath());
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File dir = new File(mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                // Output is always JPEG at quality 60, so transparency is lost; Luban can keep
                // alpha as PNG.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os)) throw new IOException("cannot write " + out);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private static int rotation(String path) {
            try {
                switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                    default: return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
