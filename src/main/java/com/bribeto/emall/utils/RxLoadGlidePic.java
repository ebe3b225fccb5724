/*
 * Downloads a list of image URLs one after another on an io thread and copies each file into the
 * shared Pictures folder. savePics builds an RxJava chain that maps every URL through
 * downloadAndSave, which fetches the file through Glide's cache and passes it to saveToGallery.
 * saveToGallery writes through MediaStore on Android 10 and later, or to a plain file followed by
 * a media scan before that; both branches use copy. The subscription field is the only shared
 * state: savePics cancels any earlier run before it starts, and cancel may be called at any time.
 */
package com.bribeto.emall.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Downloads images through Glide's cache on an io thread and saves them to the gallery
 * (Pictures). The listener hears once, on the main thread, after the last image.
 */
public class RxLoadGlidePic {

    public interface LoadPicListener {
        /**
         * imgFile is where the last image of the list was saved.
         */
        void onSuccess(File imgFile);

        void onFailure(Exception e);
    }

    /**
     * Application context, so the running chain holds no activity.
     */
    private final Context context;
    private final LoadPicListener listener;
    /**
     * Subscription of the run in progress; null when none runs and after cancel.
     */
    private Subscription subscription;

    public RxLoadGlidePic(Context context, LoadPicListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * Saves the images in list order; the first failure stops the rest. An empty list is a
     * failure.
     */
    public void savePics(List<String> urls) {
        // An earlier run is dropped first, so only the newest list reaches the listener.
        cancel();
        // last() passes on only the final mapped file, and on an empty source it signals
        // NoSuchElementException, which is how an empty list reaches onFailure; a throw inside map
        // ends the stream, so later URLs are never fetched.
        subscription = Observable.from(urls)
                .map(this::downloadAndSave)
                .last()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    if (listener != null) {
                        listener.onSuccess(file);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // Throwables that are not Exceptions, such as an Error, are wrapped to fit
                        // the listener's parameter type.
                        listener.onFailure(throwable instanceof Exception
                                ? (Exception) throwable : new Exception(throwable));
                    }
                });
    }

    /**
     * Stops a running save; the listener then hears nothing.
     */
    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    private File downloadAndSave(String url) {
        try {
            // submit().get() blocks this io thread until Glide has the file on disk; any failure,
            // interruption included, is rethrown unchecked so that Rx routes it to onError.
            File cached = Glide.with(context).asFile().load(url).submit().get();
            // For example, IMG_1714550000000.jpg for a URL ending in .jpg fetched at that
            // millisecond.
            String name = "IMG_" + System.currentTimeMillis() + extensionOf(url);
            return saveToGallery(cached, name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private File saveToGallery(File source, String name) throws IOException {
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert returns null when the provider refuses the row; throwing sends that case to
            // onFailure.
            if (uri == null) {
                throw new IOException("图片保存失败");
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                copy(source, out);
            }
        } else {
            // Before Android 10 the file goes straight into the public Pictures folder, which is
            // created when missing; the scan afterwards makes the gallery list it.
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(target)) {
                copy(source, out);
            }
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        }
        return target;
    }

    private static void copy(File source, OutputStream out) throws IOException {
        // openOutputStream may return null; turning that into an IOException sends it down the
        // same failure path.
        if (out == null) {
            throw new IOException("图片保存失败");
        }
        try (InputStream in = new FileInputStream(source)) {
            // Copies in 8 KB chunks; read returns -1 at end of stream, and each pass writes only
            // the bytes actually read.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * ".png" or ".gif" when the URL path ends so, otherwise ".jpg".
     */
    private static String extensionOf(String url) {
        String path = Uri.parse(url).getPath();
        if (path != null) {
            String lower = path.toLowerCase();
            if (lower.endsWith(".png")) {
                return ".png";
            }
            if (lower.endsWith(".gif")) {
                return ".gif";
            }
        }
        return ".jpg";
    }
}
