/*
 * Typed image-request builder over Glide's RequestBuilder. It redeclares the chainable options so
 * that each returns GlideRequest<TranscodeType> instead of the base type. Every override passes
 * its arguments straight to the superclass and casts the result, so a chain such as
 * placeholder(...).centerCrop().load(url) keeps this class's type from start to end.
 * GlideRequests.as builds instances through the package-private four-argument constructor, and
 * getDownloadOnlyRequest derives a File-typed copy with the other constructor.
 */
package it.talvelix.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * This class basically does nothing, you can leave it as is and continue using API
 *    as you have used it until now, without changing any method.
 * But if you want to add some custom behavior - this is the right place to do it.
 */

@SuppressWarnings("ALL")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {


	/**
	 * Starts a builder for transcodeClass from another builder's state; getDownloadOnlyRequest
	 * uses it to switch the result type to File.
	 */
	GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
		super(transcodeClass, other);
	}

	/**
	 * Fresh builder tied to a Glide instance and its RequestManager; GlideRequests.as calls this
	 * for each requested resource class.
	 */
	GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	@NonNull
	@Override
	@CheckResult
	protected GlideRequest<File> getDownloadOnlyRequest() {
		// Copies this builder into a File-typed one and applies Glide's DOWNLOAD_ONLY_OPTIONS.
		// Because apply is overridden below, the chain already returns GlideRequest<File>.
		return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> sizeMultiplier(
			@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
		// The cast holds only when the superclass returns an object whose runtime class is this
		// one. The @FloatRange bounds of 0 to 1 are a lint hint, not a run-time check.
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
			boolean useUnlimitedSourceGeneratorsPool) {
		// This method and useAnimationPool carry no @CheckResult, unlike most options, so lint
		// does not warn when their result is ignored.
		return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(
				useUnlimitedSourceGeneratorsPool);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> useAnimationPool(
			boolean useAnimationPool) {
		return (GlideRequest<TranscodeType>) super.useAnimationPool(
				useAnimationPool);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
		// Same pass-through and cast as every option below; only the declared return type changes.
		return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
		return (GlideRequest<TranscodeType>) super.priority(priority);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
		// placeholder, fallback and error each come in two overloads, one taking a Drawable and
		// one a drawable resource id, and all of them forward unchanged.
		return (GlideRequest<TranscodeType>) super.placeholder(drawable);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
		return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.fallback(drawable);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
		return (GlideRequest<TranscodeType>) super.fallback(resourceId);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.error(drawable);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
		return (GlideRequest<TranscodeType>) super.error(resourceId);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
		return (GlideRequest<TranscodeType>) super.theme(theme);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> override(int width, int height) {
		// Sets the target size in pixels; the one-argument override below uses the same value for
		// width and height.
		return (GlideRequest<TranscodeType>) super.override(width, height);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> override(int size) {
		return (GlideRequest<TranscodeType>) super.override(size);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
		return (GlideRequest<TranscodeType>) super.signature(signature);
	}

	@NonNull
	@Override
	@CheckResult
	public <Y> GlideRequest<TranscodeType> set(
			@NonNull Option<Y> option, @NonNull Y y) {
		// Generic option setter; the type parameter ties the value to its option's type at compile
		// time.
		return (GlideRequest<TranscodeType>) super.set(option, y);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
		return (GlideRequest<TranscodeType>) super.decode(clazz);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
		return (GlideRequest<TranscodeType>) super.encodeFormat(format);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> encodeQuality(int quality) {
		return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
		return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
		return (GlideRequest<TranscodeType>) super.format(format);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> disallowHardwareConfig() {
		return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> downsample(
			@NonNull DownsampleStrategy strategy) {
		return (GlideRequest<TranscodeType>) super.downsample(strategy);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> timeout(int timeoutMs) {
		return (GlideRequest<TranscodeType>) super.timeout(timeoutMs);
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalCenterCrop() {
		// The shortcuts from here through circleCrop have no @Override annotation, yet they still
		// override the inherited methods because their signatures match.
		return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> centerCrop() {
		return (GlideRequest<TranscodeType>) super.centerCrop();
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalFitCenter() {
		return (GlideRequest<TranscodeType>) super.optionalFitCenter();
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> fitCenter() {
		return (GlideRequest<TranscodeType>) super.fitCenter();
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalCenterInside() {
		return (GlideRequest<TranscodeType>) super.optionalCenterInside();
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> centerInside() {
		return (GlideRequest<TranscodeType>) super.centerInside();
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> optionalCircleCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
	}

	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> circleCrop() {
		return (GlideRequest<TranscodeType>) super.circleCrop();
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
		// Plain transform overload. The varargs form below suppresses the generic-array warning
		// that a Transformation<Bitmap>... parameter raises.
		return (GlideRequest<TranscodeType>) super.transform(transformation);
	}

	@NonNull
	@Override
	@SuppressWarnings({"unchecked", "varargs"})
	@CheckResult
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transform(transformations);
	}

	@SuppressWarnings({"unchecked", "varargs"})
	@Deprecated
	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
		// Deprecated, yet it still forwards and casts like the rest.
		return (GlideRequest<TranscodeType>) super.transforms(transformations);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
	}

	@NonNull
	@Override
	@CheckResult
	public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
		// The class argument ties the transformation's type Y to the resource class it targets;
		// transform below does the same.
		return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
	}

	@NonNull
	@Override
	public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> dontTransform() {
		return (GlideRequest<TranscodeType>) super.dontTransform();
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> dontAnimate() {
		return (GlideRequest<TranscodeType>) super.dontAnimate();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> lock() {
		// lock and autoClone carry no @CheckResult, so lint accepts calls that ignore their
		// result.
		return (GlideRequest<TranscodeType>) super.lock();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> autoClone() {
		return (GlideRequest<TranscodeType>) super.autoClone();
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
		// Merges another options object into this builder; getDownloadOnlyRequest relies on this
		// override for its typed return.
		return (GlideRequest<TranscodeType>) super.apply(requestOptions);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
		return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
	}

	@Override
	@NonNull
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> listener(
			@Nullable RequestListener<TranscodeType> requestListener) {
		// listener replaces any earlier listeners, while addListener below appends one.
		return (GlideRequest<TranscodeType>) super.listener(requestListener);
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	@CheckResult
	public GlideRequest<TranscodeType> addListener(
			@NonNull RequestListener<TranscodeType> requestListener) {
		return (GlideRequest<TranscodeType>) super.addListener(requestListener);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
		// These error overloads take a fallback request builder or any model object instead of a
		// drawable.
		return (GlideRequest<TranscodeType>) super.error(errorBuilder);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> error(@Nullable Object o) {
		return (GlideRequest<TranscodeType>) super.error(o);
	}

	@Override
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> thumbnail(
			@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
	}

	@SuppressWarnings({"unchecked", "varargs"})
	@NonNull
	@Override
	@CheckResult
	public final GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnails) {
		// The varargs thumbnail is final, so a subclass cannot override it.
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
	}

	@Override
	@NonNull
	public GlideRequest<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnails) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
	}

	@Deprecated
	@Override
	@NonNull
	@CheckResult
	public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
		return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
	}

	@Nullable
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable Object model) {
		// The Object overload accepts any model; the typed overloads below narrow the accepted
		// type at compile time.
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
		return (GlideRequest<TranscodeType>) super.load(bitmap);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.load(drawable);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable String s) {
		return (GlideRequest<TranscodeType>) super.load(s);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
		return (GlideRequest<TranscodeType>) super.load(uri);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable File file) {
		return (GlideRequest<TranscodeType>) super.load(file);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
		return (GlideRequest<TranscodeType>) super.load(resourceId);
	}

	@SuppressWarnings("deprecation")
	@Deprecated
	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable URL url) {
		return (GlideRequest<TranscodeType>) super.load(url);
	}

	@NonNull
	@Override
	@CheckResult
	public GlideRequest<TranscodeType> load(@Nullable byte[] bytes) {
		return (GlideRequest<TranscodeType>) super.load(bytes);
	}

	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	public GlideRequest<TranscodeType> clone() {
		// The inherited clone is narrowed to GlideRequest, so callers can keep chaining on the
		// copy.
		return (GlideRequest<TranscodeType>) super.clone();
	}

}
