/*
 * Produces a File for a new JPEG photo in the app's external pictures directory, named after the
 * current time.
 */
package com.bribeto.emall.utils;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {
   public static File createImageFile(Context context) {
     File file = createFile(context, generateFileName());
     Log.i("file=","file="+file.getAbsolutePath());
     return file;

   }

  private static File createFile(Context context, String fileName) {
    // Only builds the File object; no file is created on disk here.
    return new File(PathUtils.getExternalAppPicturesPath() + File.separator + fileName);

  }

   private static String generateFileName() {
     // Names have one-second resolution, so two calls within the same second return the same path.
     SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
     String format = sdf.format(new Date());
     format = format + ".jpg";
     return format;

   }
 }
