/*
 * Connects image loading in two preview libraries to Glide. initLoader installs a Glide-backed
 * IZoomMediaLoader into ZoomMediaLoader, and each load reports success or failure back through the
 * library's MySimpleTarget. previewInfos and previewUrls configure the shared ImagePreview
 * instance with a list of image URLs and a start index, then open it. Each call resets the
 * context, list and index before start, so earlier settings do not carry over.
 */
package com.bribeto.emall.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bribeto.emall.R;
import com.bribeto.emall.entity.PreViewInfo;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class ZoomMediaUtil {
    /**
     * Should run before ZoomMediaLoader shows any image, since its loads go through the loader
     * registered here.
     */
    public static void initLoader() {
        ZoomMediaLoader.getInstance().init(new IZoomMediaLoader() {
            @Override
            public void displayImage(@NonNull Fragment fragment, @NonNull String path, ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {
                // Loads path into imageView with the s_load_def_bf placeholder and reports back to
                // simpleTarget. Unlike the overload below, this one also sets DiskCacheStrategy.DATA
                // and calls centerInside().
                Glide.with(fragment.requireContext())
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(R.drawable.s_load_def_bf)
                        .centerInside()
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Passes null as the failure drawable to the preview library.
                                // Returning false still lets Glide place the error drawable into
                                // imageView.
                                simpleTarget.onLoadFailed(null);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide put the drawable into imageView; the
                                // target is only told that loading finished.
                                simpleTarget.onResourceReady();
                                return false;
                            }
                        })
                        .into(imageView);
            }

            @Override
            public void displayGifImage(@NonNull Fragment fragment, @NonNull String path, ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {
                LogUtil.logError("加载图片", "准备加载图片"+path);
                // Uses Glide's default disk caching and sizing, with the same error drawable and
                // listener as displayImage.
                Glide.with(fragment.requireContext())
                        .load(path)
                        .error(R.drawable.s_load_def_bf)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                simpleTarget.onLoadFailed(null);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                simpleTarget.onResourceReady();
                                return false;
                            }
                        })
                        .into(imageView);

            }

            @Override
            public void onStop(@NonNull Fragment fragment) {
            }


            @Override
            public void clearMemory(@NonNull Context context) {
                // Glide requires clearMemory to be called on the main thread.
                Glide.get(context).clearMemory();
            }
        });
    }


    public static void previewInfos(Activity activity, List<PreViewInfo> infos,int position) {
        ArrayList<String> imgs=new ArrayList<>();
        // URLs are added in list order, so position indexes into infos and the preview opens on
        // that item.
        for (PreViewInfo info : infos) {
            imgs.add(info.getUrl());
        }
        ImagePreview instance = ImagePreview.getInstance();
        instance.setContext(activity);
        instance.setImageList(imgs);
        instance.setIndex(position);
        instance.setEnableDragClose(true);
        instance.setShowDownButton(false);
        // Opens the preview with drag-to-close enabled and the download button hidden.
        instance.start();
    }

    public static void previewUrls(Activity activity, List<String> imgs,int position) {
        ImagePreview instance = ImagePreview.getInstance();
        instance.setContext(activity);
        instance.setImageList(imgs);
        instance.setIndex(position);
        instance.setEnableDragClose(true);
        instance.setShowDownButton(false);
        instance.start();
    }
}
