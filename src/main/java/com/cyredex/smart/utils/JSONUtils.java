/*
 * Converts objects to and from JSON with one shared Gson instance, and wraps maps as JSON request
 * bodies for OkHttp calls.
 */
package com.cyredex.smart.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON conversion with Gson.
 */
public class JSONUtils {

    /**
     * Gson is thread-safe, so this one instance serves every caller.
     */
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private JSONUtils() {
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /** The parameters as a JSON request body. */
    public static RequestBody getBodyParams(Map<String, ?> params) {
        // The map is serialized as one JSON object and sent with the UTF-8 JSON media type.
        return RequestBody.create(JSON, GSON.toJson(params));
    }
}
