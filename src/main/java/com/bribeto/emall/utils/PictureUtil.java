package com.bribeto.emall.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.bribeto.emall.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns views and drawables into bitmaps and saves bitmaps to the phone's picture gallery.
 */
public class PictureUtil {

    public interface OnSaveListener {
        /**
         * Called after the image is in the gallery; a failed save shows a toast instead.
         */
        void onSaved();
    }

    private PictureUtil() {
    }

    /**
     * A name from the current time, e.g. "IMG_20240501_101530123"; callers add the extension.
     */
    public static String createFileName() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA);
        return "IMG_" + format.format(new Date());
    }

    /**
     * Draws the view into a width x height bitmap on white. A laid-out view is scaled to fill it;
     * a view that has no size yet is laid out at that size first.
     */
    public static Bitmap createBitmapFromView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        } else {
            canvas.scale(width / (float) view.getWidth(), height / (float) view.getHeight());
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn at its intrinsic size
     * (at least 1 x 1).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as JPEG named fileName into the gallery, under Pictures/dirName (Pictures
     * itself when dirName is empty).
     */
    public static void saveBitmap(Bitmap bitmap, String fileName, String dirName, OnSaveListener listener) {
        String relativeDir = TextUtils.isEmpty(dirName)
                ? Environment.DIRECTORY_PICTURES
                : Environment.DIRECTORY_PICTURES + File.separator + dirName;
        boolean saved;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saved = saveToMediaStore(bitmap, fileName, relativeDir);
            } else {
                saved = saveToFile(bitmap, fileName, relativeDir);
            }
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        if (!saved) {
            ToastUtils.show("保存失败");
            return;
        }
        if (listener != null) {
            listener.onSaved();
        }
    }

    private static boolean saveToMediaStore(Bitmap bitmap, String fileName, String relativeDir) throws IOException {
        ContentResolver resolver = MyApplication.instance.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativeDir);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /**
     * Before Android 10: a file in the public folder, then a media scan so the gallery lists it.
     */
    @SuppressWarnings("deprecation")
    private static boolean saveToFile(Bitmap bitmap, String fileName, String relativeDir) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), relativeDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        boolean written;
        try (FileOutputStream out = new FileOutputStream(file)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        if (written) {
            MediaScannerConnection.scanFile(MyApplication.instance, new String[]{file.getAbsolutePath()}, null, null);
        }
        return written;
    }
}
