/*
 * Extends Glide's RequestBuilder so each builder method returns GlideRequest<TranscodeType>, which
 * keeps both the subtype and its generic type through a call chain. The option methods delegate to
 * the superclass and cast the result back. addListener and the load overloads for Object, String,
 * Uri and File call the superclass and then return this instance, while load(Integer) casts the
 * superclass result. Instances come from GlideRequests.as(Class), which passes its Glide,
 * RequestManager and Context to the constructor.
 */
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
 * TranscodeType is the resource type the request delivers. For example, a builder from asBitmap()
 * is a GlideRequest<Bitmap>.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
   /**
    * Package-private, so code outside this package gets instances through GlideRequests.as(Class)
    * rather than by constructing them directly.
    */
   GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
      super(glide, requestManager, transcodeClass, context);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> optionalCenterCrop() {
      // The raw cast is unchecked. It holds only while the superclass returns an object of this
      // runtime class, and the same applies to every cast below.
      return (GlideRequest)super.optionalCenterCrop();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> optionalCenterInside() {
      return (GlideRequest)super.optionalCenterInside();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> optionalFitCenter() {
      return (GlideRequest)super.optionalFitCenter();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> circleCrop() {
      return (GlideRequest)super.circleCrop();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> dontAnimate() {
      return (GlideRequest)super.dontAnimate();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
      return (GlideRequest)super.placeholder(resourceId);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0D,to = 1.0D) float sizeMultiplier) {
      return (GlideRequest)super.sizeMultiplier(sizeMultiplier);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
      return (GlideRequest)super.diskCacheStrategy(strategy);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
      return (GlideRequest)super.priority(priority);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
      return (GlideRequest)super.error(resourceId);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
      return (GlideRequest)super.skipMemoryCache(skipMemoryCache);
   }

   /**
    * Width and height are in pixels. For example, override(300, 200) asks for a result that fits
    * 300 by 200.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> override(int width, int height) {
      return (GlideRequest)super.override(width, height);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
      return (GlideRequest)super.signature(signature);
   }

   @Override
   @NonNull
   @CheckResult
   public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
      return (GlideRequest)super.set(option, value);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
      return (GlideRequest)super.decode(clazz);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
      return (GlideRequest)super.downsample(strategy);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
      return (GlideRequest)super.transform(transformation);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
      return (GlideRequest)super.apply(options);
   }

   /**
    * Whatever its name says, the boolean is passed on as the animation-pool flag.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> useAnimationPool(boolean skipMemoryCache) {
      return (GlideRequest)super.useAnimationPool(skipMemoryCache);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> centerInside() {
      return (GlideRequest)super.centerInside();
   }

   /**
    * Copies the builder, so a shared base request can be changed for one use without affecting the
    * other users.
    */
   @Override
   @CheckResult
   public GlideRequest<TranscodeType> clone() {
      return (GlideRequest)super.clone();
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> override(int value) {
      return (GlideRequest)super.override(value);
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> centerCrop() {
      return (GlideRequest)super.centerCrop();
   }

   /**
    * Replaces any listeners added earlier with this one. Passing null leaves the request with no
    * listener.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
      return (GlideRequest)super.listener(requestListener);
   }

   /**
    * Appends to the listeners already set instead of replacing them. Returning this works because
    * the superclass changes this builder in place.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
      super.addListener(requestListener);
      return this;
   }

   /**
    * The model can be any type that Glide has a loader for. A null model makes the request fail,
    * which shows the fallback or error drawable.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> load(@Nullable Object model) {
      super.load(model);
      return this;
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> load(@Nullable String string) {
      super.load(string);
      return this;
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
      super.load(uri);
      return this;
   }

   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> load(@Nullable File file) {
      super.load(file);
      return this;
   }

   /**
    * Accepts drawable or raw resource ids. Unlike the other load overloads here, it returns the
    * cast superclass result rather than this.
    */
   @Override
   @NonNull
   @CheckResult
   public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
      return (GlideRequest)super.load(resourceId);
   }
}
