/*
 * Saves network images into the system image store. A save fetches the URL with the app's shared
 * OkHttp client and decodes the bytes into a bitmap. It then inserts the bitmap into MediaStore,
 * all on the IO scheduler, and reports success or failure by toast on the main thread. The two
 * public save methods differ only in the title prefix, which is followed by the current time in
 * milliseconds. The class holds no per-call state, so one lazily built instance serves every
 * caller.
 */
package com.cyredex.smart.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.cyredex.common.utils.RxRetrofitApp;
import com.cyredex.smart.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads images into the gallery and names the app's download folder.
 */
public class DownloadManager {

    /**
     * Tag for the error log written when a save fails; the log entry carries the URL and the
     * exception.
     */
    private static final String TAG = "DownloadManager";

    /** The app's folder on external storage for downloads and recordings. */
    public static final String DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Smart/Downloads/";

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile DownloadManager sInstance;

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new DownloadManager();
                }
            }
        }
        return sInstance;
    }

    /** Saves a photo from {@code url} to the gallery and toasts the outcome. */
    public void saveBmp2Gallery(Activity activity, String url) {
        save(activity, url, "photo_");
    }

    /** Saves the user's head image from {@code url} to the gallery and toasts the outcome. */
    public void saveBmp4Gallery(Activity activity, String url) {
        save(activity, url, "head_");
    }

    private void save(Activity activity, String url, String namePrefix) {
        // Anything thrown inside the callable, from the download or the gallery insert, reaches
        // the error consumer below instead of escaping, so every failure ends in the failure
        // toast.
        Single.fromCallable(() -> {
            Bitmap bitmap = download(url);
            // The title is the prefix plus the time, e.g. "photo_" followed by the current
            // milliseconds; insertImage returns null when the store does not accept the image.
            String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    namePrefix + System.currentTimeMillis(), null);
            if (uri == null) {
                throw new IOException("gallery insert failed");
            }
            return uri;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uri -> ToastUtils.showToast(activity, "图片已保存到相册"),
                        e -> {
                            // The URL is logged with the exception so a failed save can be traced
                            // to its source.
                            Log.e(TAG, "save image failed: " + url, e);
                            ToastUtils.showToast(activity, activity.getString(R.string.save_photo_fail));
                        });
    }

    private Bitmap download(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // execute is a blocking call, which is fine here because save runs this on the IO
        // scheduler; try-with-resources closes the response and its body on every path, including
        // the throws below.
        try (Response response = RxRetrofitApp.getOkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body becomes an IOException such as "HTTP 404", so it
            // takes the same failure path as a network error.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
            // decodeStream returns null when the bytes are not a decodable image, and that is
            // turned into an error here too.
            if (bitmap == null) {
                throw new IOException("not an image");
            }
            return bitmap;
        }
    }
}
