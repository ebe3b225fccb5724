/*
 * Acts as the RequestManager subtype that hands out GlideRequest builders. Each typed request is
 * created in as(Class) and bound to this manager. asBitmap, asDrawable, asGif, asFile and the load
 * overloads go through the superclass and cast what it builds. setRequestOptions makes sure the
 * default options stored on the manager are a GlideOptions.
 */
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
 * type. The casts in asBitmap(), asDrawable(), asGif(), asFile() and the model overloads hold only
 * if the superclass builds its requests through as(Class) below.
 */
public class GlideRequests extends RequestManager {
    /**
     * The lifecycle ties the manager's requests to the host's start, stop and destroy events. The
     * tree node gives access to child request managers.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest)super.asDrawable();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest)super.asGif();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        return (GlideRequest)super.asFile();
    }

    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Builds every typed request. It passes the inherited fields glide and context unchanged, together
        // with this manager as the RequestManager.
        return new GlideRequest(this.glide, this, resourceClass, this.context);
    }

    /**
     * Model loads default to a Drawable transcode type. For example, load(url) returns a
     * GlideRequest<Drawable>.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest)super.load(string);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest)super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest)super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest)super.load(resourceId);
    }

    /**
     * A GlideOptions passes through unchanged. Any other RequestOptions is copied into a fresh
     * GlideOptions through apply(), so the stored defaults always have that subtype. For example,
     * plain options carrying centerCrop become a GlideOptions carrying centerCrop.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(((GlideOptions)(new GlideOptions()).apply(options)));
        }

    }
}
