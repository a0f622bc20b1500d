package com.cyredex.smart.data.source.local;

import android.text.TextUtils;

import com.cyredex.common.utils.SPUtils;
import com.cyredex.smart.data.source.TasksDataSource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent searches kept on the phone: a JSON string array in the preferences, the latest first,
 * at most MAX_TAGS words without repeats.
 */
public class LocalDataSource implements TasksDataSource {

    private static final String KEY = "searchNearlyTag";

    private static final int MAX_TAGS = 8;

    private static LocalDataSource INSTANCE;

    // Prevent direct instantiation.
    private LocalDataSource() {
    }

    public static synchronized LocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LocalDataSource();
        }
        return INSTANCE;
    }

    /**
     * A repeated word moves to the front; a new word pushes out the oldest when the list is full.
     */
    @Override
    public Observable<Boolean> insertSearchNearlyTag(String data) {
        List<String> items = read();
        if (items == null) {
            items = new ArrayList<>();
        }
        items.remove(data);
        if (items.size() >= MAX_TAGS) {
            items.remove(items.size() - 1);
        }
        items.add(0, data);
        SPUtils.getInstance().put(KEY, new Gson().toJson(items));
        return Observable.just(true);
    }

    @Override
    public Observable<List<String>> getSearchNearlyTag() {
        List<String> items = read();
        return items == null || items.isEmpty() ? Observable.empty() : Observable.just(items);
    }

    /**
     * An empty value marks the history as cleared.
     */
    @Override
    public Observable<Boolean> clearSearchNearlyTag() {
        SPUtils.getInstance().put(KEY, "");
        return Observable.just(true);
    }

    private List<String> read() {
        String json = SPUtils.getInstance().getString(KEY);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
