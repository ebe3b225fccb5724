/*
 * Narrows Glide's RequestOptions so each chained option method returns GlideOptions instead of the
 * base type, which lets a call chain keep the subtype. Every override passes its arguments to the
 * superclass, which records the option, and then casts the result back. lock() also delegates to
 * the superclass. clone() and autoClone() cast the copies that the superclass makes in the same
 * way.
 */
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
 * Declared final, so no subclass can change the return types fixed by these overrides.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
   @Override
   @NonNull
   public GlideOptions lock() {
      // The value super.lock() returns is ignored, and this instance is returned instead.
      super.lock();
      return this;
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions optionalCenterCrop() {
      // The cast depends on super.optionalCenterCrop() returning a GlideOptions, as do the casts
      // in the overrides below.
      return (GlideOptions)super.optionalCenterCrop();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions optionalCenterInside() {
      return (GlideOptions)super.optionalCenterInside();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions optionalFitCenter() {
      return (GlideOptions)super.optionalFitCenter();
   }

   /**
    * Crops the image to a circle inscribed in the target size, replacing any earlier crop or fit
    * transformation in these options.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideOptions circleCrop() {
      return (GlideOptions)super.circleCrop();
   }

   /**
    * Turns off the transition animation, so the loaded image replaces the placeholder at once.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideOptions dontAnimate() {
      return (GlideOptions)super.dontAnimate();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions placeholder(@DrawableRes int resourceId) {
      return (GlideOptions)super.placeholder(resourceId);
   }

   /**
    * A true flag lets Glide decode animated resources on its separate animation executor pool.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideOptions useAnimationPool(boolean flag) {
      return (GlideOptions)super.useAnimationPool(flag);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions centerInside() {
      return (GlideOptions)super.centerInside();
   }

   /**
    * A single value sets both width and height. For example, override(200) requests a 200 by 200
    * pixel result.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideOptions override(int value) {
      return (GlideOptions)super.override(value);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions centerCrop() {
      return (GlideOptions)super.centerCrop();
   }

   /**
    * Glide rejects values outside 0 to 1 with an IllegalArgumentException. For example, 0.5 loads
    * the image at half the target's width and height.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideOptions sizeMultiplier(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
      return (GlideOptions)super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
      return (GlideOptions)super.diskCacheStrategy(strategy);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions priority(@NonNull Priority priority) {
      return (GlideOptions)super.priority(priority);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions error(@DrawableRes int resourceId) {
      return (GlideOptions)super.error(resourceId);
   }

   /**
    * Passing true makes the load bypass Glide's in-memory cache. The disk cache still follows
    * diskCacheStrategy.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
      return (GlideOptions)super.skipMemoryCache(skipMemoryCache);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions override(int width, int height) {
      return (GlideOptions)super.override(width, height);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions signature(@NonNull Key signature) {
      return (GlideOptions)super.signature(signature);
   }

   /**
    * The value's type must match the Option's type parameter. Setting the same Option again
    * replaces the earlier value.
    */
   @Override
   @NonNull
   @CheckResult
   public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
      return (GlideOptions)super.set(option, value);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions decode(@NonNull Class<?> clazz) {
      return (GlideOptions)super.decode(clazz);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
      return (GlideOptions)super.downsample(strategy);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
      return (GlideOptions)super.transform(transformation);
   }

   /**
    * Merges the options set on o into this instance. For any option set in both, the value from o
    * wins.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
      return (GlideOptions)super.apply(o);
   }

   /**
    * The copy is not locked, so it can be changed even when this instance has been locked with
    * lock().
    */
   @Override
   @CheckResult
   public GlideOptions clone() {
      return (GlideOptions)super.clone();
   }

   /**
    * After this call, changing a locked instance works on an automatic clone instead of throwing.
    */
   @Override
   @NonNull
   public GlideOptions autoClone() {
      return (GlideOptions) super.autoClone();
   }
}
