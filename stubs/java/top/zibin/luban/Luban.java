/*
 * Stand-in for Luban (top.zibin.luban, not served), an image compressor. launch() works on a
 * background thread: a source the filter rejects is handed back as its own path; one no larger
 * than ignoreBy KB is copied unchanged into the target folder; any other is decoded (sampled down
 * by powers of two while its long side is 2560 px or more, turned upright from its EXIF
 * orientation) and written there as a JPEG at quality 60. The listener hears on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Luban {

    private final Context context;
    private InputStreamProvider provider;
    private int ignoreBy = 100;
    private String targetDir;
    private CompressionPredicate filter;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(final String path) {
        return load(new InputStreamProvider() {
            @Override
            public InputStream open() throws IOException {
                return new FileInputStream(path);
            }

            @Override
            public String getPath() {
                return path;
            }
        });
    }

    /**
     * Only one source is held, so a later load replaces the earlier one; Luban's builder queues
     * every loaded source and compresses each in turn, reporting each result.
     */
    public Luban load(InputStreamProvider provider) {
        this.provider = provider;
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreBy = kb;
        return this;
    }

    public Luban setTargetDir(String dir) {
        targetDir = dir;
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        this.filter = filter;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final OnCompressListener l = listener;
        main.post(l::onStart);
        new Thread(() -> {
            try {
                File file = compress();
                main.post(() -> l.onSuccess(file));
            } catch (Throwable e) {
                main.post(() -> l.onError(e));
            }
        }, "Luban").start();
    }

    private File compress() throws IOException {
        String path = provider.getPath();
        if (filter != null && !filter.apply(path)) return new File(path);
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String name = System.currentTimeMillis() + "_" + (int) (Math.random() * 1000);
        if (ignoreBy > 0) {
            long size;
            try (InputStream in = provider.open()) {
                size = copy(in, null);
            }
            // A source at or under the limit is copied into the target folder under a new name in
            // this stub; Luban instead returns the source file itself.
            if (size <= ignoreBy * 1024L) {
                File out = new File(dir, name + extension(path));
                try (InputStream in = provider.open(); OutputStream os = new FileOutputStream(out)) {
                    copy(in, os);
                }
                return out;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = provider.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not an image: " + path);
        int longSide = Math.max(options.outWidth, options.outHeight), sample = 1;
        while (longSide / sample >= 2560) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = provider.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) throw new IOException("cannot decode " + path);
        int degrees;
        try (InputStream in = provider.open()) {
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) bitmap.recycle();
            bitmap = rotated;
        }
        File out = new File(dir, name + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os)) throw new IOException("cannot write " + out);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    private static String extension(String path) {
        int dot = path.lastIndexOf('.');
        return dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : ".jpg";
    }

    /** Copies in to out (or only counts the bytes when out is null) and returns the count. */
    private static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buffer)) != -1; total += n) {
            if (out != null) out.write(buffer, 0, n);
        }
        return total;
    }
}
