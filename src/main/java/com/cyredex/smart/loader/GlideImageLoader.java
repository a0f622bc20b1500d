/*
 * Static helpers that start Glide loads into views. Most methods build a request for a URL with
 * options such as centre crop, rounded corners, circle crop and placeholders. The user-head
 * methods instead load a GlideUrl from headUrl, which carries the login headers, and add a
 * signature so that a changed key forces a new fetch. loadBlurView scales the image down and runs
 * it through BlurTransformation, a three-pass box blur, before setting it as a background.
 * clearGlideCache empties the memory cache on the calling thread and the disk cache on an IO
 * thread.
 */
package com.cyredex.smart.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.ebensz.shop.net.https.ResponseHeader;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.util.Map;

/**
 * Image loading with Glide: plain, rounded, circular and blurred images, and the user heads kept
 * by the backend.
 */
public class GlideImageLoader {

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private GlideImageLoader() {
    }

    public static void loader(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loader(Context context, RequestOptions options, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loader(Context context, RequestOptions options, String url, ImageView imageView,
                              RequestListener<Drawable> listener) {
        Glide.with(context).load(url).apply(options).listener(listener).into(imageView);
    }

    /** Centre-cropped image with a placeholder that also shows on error. */
    public static void display(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void loadRoundCircleImage(Context context, String url, ImageView imageView, int radius, int placeholder) {
        loadRoundCircleImage(context, url, imageView, radius, placeholder, placeholder);
    }

    /**
     * Centre-cropped image with rounded corners.
     *
     * @param radius      corner radius in pixels
     * @param placeholder drawable while loading, 0 for none
     * @param error       drawable on failure, 0 for none
     */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView, int radius,
                                            int placeholder, int error) {
        // CenterCrop runs first so the corners are rounded on the cropped frame. Glide's
        // RoundedCorners rejects a radius that is not positive, so 0 or a negative radius becomes
        // 1.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
        // A resource id of 0 leaves the placeholder unset, and the same holds for error below.
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (error != 0) {
            options = options.error(error);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.icon_header).error(R.drawable.icon_header))
                .into(imageView);
    }

    /**
     * A family member's head from the backend; updatetime changes when the member changes it, so
     * it keys the cache.
     */
    public static void loadCircleImage(Context context, long userId, String updatetime, ImageView imageView) {
        // GlideUrl caches by the URL alone, not its headers, so the signature adds updatetime to
        // the cache key. String.valueOf turns a null updatetime into "null", so every null time
        // shares one cached entry.
        Glide.with(context).load(headUrl(userId))
                .apply(RequestOptions.circleCropTransform()
                        .signature(new ObjectKey(String.valueOf(updatetime)))
                        .placeholder(R.drawable.icon_header).error(R.drawable.icon_header))
                .into(imageView);
    }

    /** The logged-in user's head, re-fetched whenever SpExUtils' image key changes. */
    public static void displayHead(Context context, ImageView imageView) {
        // Uses the same URL and signature scheme as the member overload, but takes the id and key
        // from SpExUtils at call time.
        Glide.with(context).load(headUrl(SpExUtils.getUserId()))
                .apply(RequestOptions.circleCropTransform()
                        .signature(new ObjectKey(SpExUtils.getImageViewKey()))
                        .placeholder(R.drawable.icon_header).error(R.drawable.icon_header))
                .into(imageView);
    }

    /**
     * Sets a blurred copy of the image as the view's background.
     *
     * @param size   the image is scaled to this many pixels on its longer side before blurring
     * @param radius blur radius in pixels of the scaled image
     */
    public static void loadBlurView(Context context, String url, View view, int size, int radius) {
        // override(size) makes Glide downsample before the transformation, which keeps the blur
        // cheap because its cost grows with width times height.
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions().override(size).transform(new BlurTransformation(radius)))
                .into(new CustomViewTarget<View, Bitmap>(view) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The background is set only on success; a failed or cleared load leaves
                        // the previous background as it was.
                        view.setBackground(new BitmapDrawable(view.getResources(), resource));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /** Clears the memory cache now and the disk cache on the IO scheduler. */
    public static void clearGlideCache(Context context) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the work is split. The application context keeps the async step from holding an
        // Activity.
        Glide.get(context).clearMemory();
        Context app = context.getApplicationContext();
        // No Disposable is kept, so the clear cannot be cancelled. Errors are only printed.
        Completable.fromAction(() -> Glide.get(app).clearDiskCache())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, Throwable::printStackTrace);
    }

    /** The backend's head image of a user, requested with the login headers. */
    private static GlideUrl headUrl(long userId) {
        // The URL is the base followed by the id, for example USER_HEAD_URL + "/42".
        String url = SmartApiHelper.USER_HEAD_URL + "/" + userId;
        LazyHeaders.Builder headers = new LazyHeaders.Builder();
        // Each header from ResponseHeader.header() is copied into the request, so the head image
        // is fetched with the current login headers.
        for (Map.Entry<String, String> header : ResponseHeader.header().entrySet()) {
            headers.addHeader(header.getKey(), header.getValue());
        }
        return new GlideUrl(url, headers.build());
    }

    /**
     * Box blur (three passes, close to a Gaussian) of the whole bitmap.
     */
    private static final class BlurTransformation extends BitmapTransformation {
        /**
         * The ID is fed into hashCode and the disk cache key, so blurs with different radii are
         * cached apart from each other and from other transformations.
         */
        private static final String ID = "com.cyredex.smart.loader.GlideImageLoader.BlurTransformation";
        private final int radius;

        BlurTransformation(int radius) {
            this.radius = Math.max(1, radius);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            int[] pixels = new int[w * h];
            toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
            // Caps the window at the longer side. For example, with w=100, h=50 and a radius of
            // 300, r becomes 100. Edge clamping in boxBlur copes with any window larger than a
            // line.
            int r = Math.min(radius, Math.max(w, h));
            // Repeating a horizontal and vertical pass three times approximates a Gaussian blur
            // better than a single wide pass.
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, w, h, r, true);
                boxBlur(pixels, w, h, r, false);
            }
            // outWidth and outHeight are ignored, so the result has the input's size and is always
            // ARGB_8888.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, w, 0, 0, w, h);
            return result;
        }

        /** One running-sum pass along rows or columns, clamping at the edges. */
        private static void boxBlur(int[] px, int w, int h, int r, boolean horizontal) {
            // A horizontal pass walks h rows of w pixels, and a vertical pass walks w columns of h
            // pixels.
            int lines = horizontal ? h : w;
            int len = horizontal ? w : h;
            // Each line is copied first because px is overwritten in place while the window still
            // needs the original values.
            int[] line = new int[len];
            // The window holds 2r+1 samples; for example, r=2 gives div=5.
            int div = 2 * r + 1;
            for (int l = 0; l < lines; l++) {
                for (int i = 0; i < len; i++) {
                    line[i] = px[horizontal ? l * w + i : i * w + l];
                }
                long a = 0, rr = 0, g = 0, b = 0;
                // The first window is centred on index 0 and clamps negative indices to 0. With
                // r=2 it sums line[0] three times, then line[1] and line[2].
                for (int k = -r; k <= r; k++) {
                    int c = line[Math.min(Math.max(k, 0), len - 1)];
                    // The unsigned shift stops the sign bit spreading into alpha; the other
                    // channels are masked to 8 bits.
                    a += c >>> 24;
                    rr += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                for (int i = 0; i < len; i++) {
                    // Integer division truncates each channel average, so the output can only
                    // round down.
                    int out = (int) (a / div) << 24 | (int) (rr / div) << 16 | (int) (g / div) << 8 | (int) (b / div);
                    px[horizontal ? l * w + i : i * w + l] = out;
                    // The window slides from i to i+1 by dropping index i-r and adding i+r+1, each
                    // clamped to the line. Near the right edge the last pixel is added repeatedly,
                    // in the same way as at the left edge.
                    int cOut = line[Math.min(Math.max(i - r, 0), len - 1)];
                    int cIn = line[Math.min(i + r + 1, len - 1)];
                    a += (cIn >>> 24) - (cOut >>> 24);
                    rr += ((cIn >> 16) & 0xff) - ((cOut >> 16) & 0xff);
                    g += ((cIn >> 8) & 0xff) - ((cOut >> 8) & 0xff);
                    b += (cIn & 0xff) - (cOut & 0xff);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            // Equality depends only on radius, matching hashCode and updateDiskCacheKey, so Glide
            // treats two blurs with the same radius as the same transformation.
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + radius;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // CHARSET is Glide's UTF-8 constant for cache keys. The radius is appended to the ID
            // so each radius writes a different key.
            messageDigest.update((ID + radius).getBytes(CHARSET));
        }
    }
}
