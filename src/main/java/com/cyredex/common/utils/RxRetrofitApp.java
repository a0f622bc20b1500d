package com.cyredex.common.utils;

import android.app.Application;
import android.text.TextUtils;

import com.ebensz.shop.net.https.ResponseHeader;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Entry point of the common library: holds the Application, the backend base URL setting and the
 * shared HTTP client. {@link #init(Application)} must run first, from Application.onCreate.
 */
public class RxRetrofitApp {

    /** Name of the base URL setting: a system property, or a key in {@link SPUtils}. */
    public static final String KEY_BASE_URL = "api_base_url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static Application sApplication;
    private static OkHttpClient sOkHttpClient;

    private RxRetrofitApp() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    /**
     * The backend base URL, always ending with "/". The system property wins over the stored
     * setting, which wins over {@link #DEFAULT_BASE_URL}. Read on every call, so a change applies
     * to the next request.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(KEY_BASE_URL);
        if (TextUtils.isEmpty(url) && sApplication != null) {
            url = SPUtils.getInstance().getString(KEY_BASE_URL);
        }
        if (TextUtils.isEmpty(url)) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The shared client. Every request carries the logged-in user's auth headers.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        for (Map.Entry<String, String> header : ResponseHeader.header().entrySet()) {
                            builder.header(header.getKey(), header.getValue());
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return sOkHttpClient;
    }
}
