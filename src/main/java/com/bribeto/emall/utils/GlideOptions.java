package com.bribeto.emall.utils;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Subclass of RequestOptions whose overrides only narrow the return type to GlideOptions, so
 * chained calls keep this type. Each cast holds only while the superclass call returns a
 * GlideOptions instance; otherwise it throws ClassCastException.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
   @Override
   @NonNull
   public GlideOptions F() {
      // The value super.F() returns is ignored, and this instance is returned instead.
      super.F();
      return this;
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions G() {
      // The cast depends on super.G() returning a GlideOptions, as do the casts in the overrides
      // below.
      return (GlideOptions)super.G();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions H() {
      return (GlideOptions)super.H();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions I() {
      return (GlideOptions)super.I();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions d() {
      return (GlideOptions)super.d();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions e() {
      return (GlideOptions)super.e();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions c(@DrawableRes int resourceId) {
      return (GlideOptions)super.c(resourceId);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions b(boolean flag) {
      return (GlideOptions)super.b(flag);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions c() {
      return (GlideOptions)super.c();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions b(int value) {
      return (GlideOptions)super.b(value);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions b() {
      return (GlideOptions)super.b();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions a(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
      return (GlideOptions)super.a(sizeMultiplier);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions a(@NonNull DiskCacheStrategy strategy) {
      return (GlideOptions)super.a(strategy);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions a(@NonNull Priority priority) {
      return (GlideOptions)super.a(priority);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions a(@DrawableRes int resourceId) {
      return (GlideOptions)super.a(resourceId);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions a(boolean skipMemoryCache) {
      return (GlideOptions)super.a(skipMemoryCache);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions a(int width, int height) {
      return (GlideOptions)super.a(width, height);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions a(@NonNull Key signature) {
      return (GlideOptions)super.a(signature);
   }

   @Override
   @NonNull
   @CheckResult
   public <Y> GlideOptions a(@NonNull Option<Y> option, @NonNull Y value) {
      return (GlideOptions)super.a(option, value);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions a(@NonNull Class<?> clazz) {
      return (GlideOptions)super.a(clazz);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions a(@NonNull DownsampleStrategy strategy) {
      return (GlideOptions)super.a(strategy);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions a(@NonNull Transformation<Bitmap> transformation) {
      return (GlideOptions)super.a(transformation);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions a(@NonNull BaseRequestOptions<?> o) {
      return (GlideOptions)super.a(o);
   }

   @Override
   @CheckResult
   public GlideOptions clone() {
      return (GlideOptions)super.clone();
   }

   @Override
   @NonNull
   public GlideOptions a() {
      return (GlideOptions) super.a();
   }
}
