package com.bribeto.emall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Subclass of RequestManager whose factory methods return GlideRequest instead of the base builder
 * type. The casts in b(), c(), d(), e() and the model overloads hold only if the superclass builds
 * its requests through a(Class) below.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> b() {
        return (GlideRequest) super.b();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> c() {
        return (GlideRequest)super.c();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> d() {
        return (GlideRequest)super.d();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> e() {
        return (GlideRequest)super.e();
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Builds every typed request. It passes the inherited fields a and b unchanged, together
        // with this manager as the RequestManager.
        return new GlideRequest(this.a, this, resourceClass, this.b);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> a(@Nullable String string) {
        return (GlideRequest)super.a(string);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> a(@Nullable Uri uri) {
        return (GlideRequest)super.a(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> a(@Nullable File file) {
        return (GlideRequest)super.a(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest)super.a(resourceId);
    }

    @Override
    protected void a(@NonNull RequestOptions options) {
        if (options instanceof GlideOptions) {
            super.a(options);
        } else {
            super.a(((GlideOptions)(new GlideOptions()).a(options)));
        }

    }
}
