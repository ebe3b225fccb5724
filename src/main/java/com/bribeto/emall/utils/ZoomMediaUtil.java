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

/**
 * Registers the one loader that ZoomMediaLoader uses, plus helpers that open ImagePreview.
 */
public class ZoomMediaUtil {
    public static void initLoader() {
        ZoomMediaLoader.b().a(new IZoomMediaLoader() {
            @Override
            public void a(@NonNull Fragment fragment, @NonNull String path, ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {
                // Loads path into imageView with the s_load_def_bf placeholder and reports back to
                // simpleTarget. Unlike the overload below, this one also sets DiskCacheStrategy.c
                // and calls c().
                Glide.d(fragment.requireContext())
                        .a(path)
                        .a(DiskCacheStrategy.c)
                        .a(R.drawable.s_load_def_bf)
                        .c()
                        .b(new RequestListener<Drawable>() {
                            @Override
                            public boolean a(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                simpleTarget.a(null);
                                // Returning false in both callbacks lets Glide still update
                                // imageView itself, so the listener only adds the simpleTarget
                                // notification.
                                return false;
                            }

                            @Override
                            public boolean a(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                simpleTarget.a();
                                return false;
                            }
                        })
                        .a(imageView);
            }

            @Override
            public void b(@NonNull Fragment fragment, @NonNull String path, ImageView imageView, @NonNull final MySimpleTarget simpleTarget) {
                LogUtil.logError("加载图片", "准备加载图片"+path);
                Glide.d(fragment.requireContext())
                        .a(path)
                        .a(R.drawable.s_load_def_bf)
                        .b(new RequestListener<Drawable>() {
                            @Override
                            public boolean a(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                simpleTarget.a(null);
                                return false;
                            }

                            @Override
                            public boolean a(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                simpleTarget.a();
                                return false;
                            }
                        })
                        .a(imageView);

            }

            @Override
            public void a(@NonNull Fragment fragment) {
            }


            @Override
            public void a(@NonNull Context context) {
                Glide.a(context).a();
            }
        });
    }


    public static void previewInfos(Activity activity, ArrayList<PreViewInfo> infos,int position) {
        // URLs keep the order of infos, so position still points at the same image. An empty list
        // gives an empty preview list.
        ArrayList<String> imgs=new ArrayList<>();
        for (PreViewInfo info : infos) {
            imgs.add(info.getUrl());
        }
        ImagePreview instance = ImagePreview.C();
        instance.a(activity);
        instance.a(imgs);
        instance.b(position);
        instance.a(true);
        instance.b(false);
        instance.B();
    }

    public static void previewUrls(Activity activity, List<String> imgs,int position) {
        // These settings must stay identical to the ones in previewInfos. position is an index
        // into imgs.
        ImagePreview instance = ImagePreview.C();
        instance.a(activity);
        instance.a(imgs);
        instance.b(position);
        instance.a(true);
        instance.b(false);
        instance.B();
    }
}
