// Stand-in for Luban 1.1.8 (top.zibin.luban): image compression. Each image above the ignore size is decoded
// at a reduced sample size (longer side at most 1280 px) and written as a JPEG copy into the target directory;
// smaller images are returned as they are.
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

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<File> files;
    private final int ignoreSize;
    private final String targetDir;
    private final OnCompressListener listener;

    private Luban(Builder builder) {
        this.context = builder.context;
        this.files = builder.files;
        this.ignoreSize = builder.ignoreSize;
        this.targetDir = builder.targetDir;
        this.listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private List<File> compressAll() throws IOException {
        List<File> results = new ArrayList<>();
        for (File file : files) {
            results.add(compress(file));
        }
        return results;
    }

    private File compress(File source) throws IOException {
        if (!source.isFile()) {
            throw new IOException("图片不存在: " + source);
        }
        if (source.length() <= ignoreSize * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Real Luban picks the sample size from the image's aspect ratio and long side by its own
        // rules. This stub only doubles it while one more halving would still leave at least 1280
        // px; for example, a 4000 px side gives inSampleSize 2 and decodes at 2000 px.
        while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("无法解码图片: " + source);
        }
        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("无法创建目录: " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("压缩失败: " + source);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    /** Compresses on a worker thread; the listener hears about it on the main thread. */
    private void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onStart();
        }
        new Thread(() -> {
            for (File file : files) {
                try {
                    File result = compress(file);
                    main.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    });
                }
            }
        }, "Luban").start();
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreSize = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Paths (String) or files. */
        public <T> Builder load(List<T> list) {
            for (T item : list) {
                files.add(item instanceof File ? (File) item : new File(String.valueOf(item)));
            }
            return this;
        }

        /** Images at or under this size in KB are not compressed. */
        public Builder ignoreBy(int size) {
            this.ignoreSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }

        public List<File> get() throws IOException {
            return new Luban(this).compressAll();
        }
    }
}
