package com.bribeto.emall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Subclass of RequestBuilder whose overrides narrow the return type to GlideRequest so chained
 * calls keep this type. The casts use the raw type, so the compiler does not check TranscodeType.
 * A cast fails if a superclass call returns some other builder.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
   /**
    * Package-private, so code outside this package gets instances through GlideRequests.a(Class)
    * rather than by constructing them directly.
    */
   GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> G() {
      return (GlideRequest)super.G();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> H() {
      return (GlideRequest)super.H();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> I() {
      return (GlideRequest)super.I();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> d() {
      return (GlideRequest)super.d();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> e() {
      return (GlideRequest)super.e();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> c(@DrawableRes int resourceId) {
      return (GlideRequest)super.c(resourceId);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
      return (GlideRequest)super.a(sizeMultiplier);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@NonNull DiskCacheStrategy strategy) {
      return (GlideRequest)super.a(strategy);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@NonNull Priority priority) {
      return (GlideRequest)super.a(priority);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@DrawableRes int resourceId) {
      return (GlideRequest)super.a(resourceId);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(boolean skipMemoryCache) {
      return (GlideRequest)super.a(skipMemoryCache);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(int width, int height) {
      return (GlideRequest)super.a(width, height);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@NonNull Key signature) {
      return (GlideRequest)super.a(signature);
   }

   @Override
   @NonNull
   @CheckResult
   public <Y> GlideRequest<TranscodeType> a(@NonNull Option<Y> option, @NonNull Y value) {
      return (GlideRequest)super.a(option, value);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@NonNull Class<?> clazz) {
      return (GlideRequest)super.a(clazz);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@NonNull DownsampleStrategy strategy) {
      return (GlideRequest)super.a(strategy);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@NonNull Transformation<Bitmap> transformation) {
      return (GlideRequest)super.a(transformation);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> options) {
      return (GlideRequest)super.a(options);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> b(boolean skipMemoryCache) {
      return (GlideRequest)super.b(skipMemoryCache);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> c() {
      return (GlideRequest)super.c();
   }

   @Override
   @CheckResult
   public GlideRequest<TranscodeType> clone() {
      return (GlideRequest)super.clone();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> b(int value) {
      return (GlideRequest)super.b(value);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> b() {
      return (GlideRequest)super.b();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> b(@Nullable RequestListener<TranscodeType> requestListener) {
      return (GlideRequest)super.b(requestListener);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@Nullable RequestListener<TranscodeType> requestListener) {
      super.a(requestListener);
      return this;
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@Nullable Object model) {
      super.a(model);
      return this;
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@Nullable String string) {
      super.a(string);
      return this;
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@Nullable Uri uri) {
      super.a(uri);
      return this;
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@Nullable File file) {
      super.a(file);
      return this;
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
      return (GlideRequest)super.a(resourceId);
   }
}
