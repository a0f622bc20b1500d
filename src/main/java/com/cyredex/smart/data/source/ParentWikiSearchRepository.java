/*
 * Keeps the parent-wiki recent-search list as a JSON string array in SPUtils under the key
 * parentWikiSearchNearlyTag. Inserting reads and parses the list, moves or adds the term to the
 * front, keeps at most eight entries and writes it back. Reading parses the same string, and
 * clearing stores an empty string, which reading treats as no list. The instance is created once
 * on first getInstance call with the remote and local data sources.
 */
package com.cyredex.smart.data.source;

import android.text.TextUtils;

import androidx.core.util.Preconditions;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyredex.common.utils.SPUtils;
import com.cyredex.smart.data.source.local.LocalDataSource;
import com.cyredex.smart.data.source.remote.RemoteDataSource;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ParentWikiSearchRepository implements TasksDataSource {

    private TasksDataSource mTasksRemoteDataSource;

    private TasksDataSource mTasksLocalDataSource;

    private static ParentWikiSearchRepository INSTANCE = null;

    // Prevent direct instantiation.
    private ParentWikiSearchRepository(TasksDataSource tasksRemoteDataSource,
                                       TasksDataSource tasksLocalDataSource) {
        // Both sources must be non-null; checkNotNull throws here rather than failing later.
        mTasksRemoteDataSource = Preconditions.checkNotNull(tasksRemoteDataSource);
        mTasksLocalDataSource = Preconditions.checkNotNull(tasksLocalDataSource);
    }

    public static ParentWikiSearchRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ParentWikiSearchRepository(RemoteDataSource.getInstance(),
                    LocalDataSource.getInstance());
        }
        return INSTANCE;
    }
     /**
     * 家长充电站最近搜索
     */
    @Override
    public Observable<Boolean> insertSearchNearlyTag(String data) {
        String json = SPUtils.getInstance().getString("parentWikiSearchNearlyTag");
        Gson gson = new Gson();
        // Gson returns null for an empty or missing string, which the null check below turns into
        // an empty list.
        List<String> items = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (items == null) {
            items = new ArrayList<>();
        }
        if (!items.contains(data)) {
            // Eight-entry cap: with [a..h] stored, inserting x drops the last entry h and gives
            // [x, a..g].
            if (items.size() < 8) {
                items.add(0, data);
            } else {
                items.remove(items.size() - 1);
                items.add(0, data);
            }
        } else {
            // A repeat term is moved, not duplicated: inserting c into [a, b, c] gives [c, a, b].
            items.remove(data);
            items.add(0, data);

        }
        json = gson.toJson(items);
        SPUtils.getInstance().put("parentWikiSearchNearlyTag", json);
        return Observable.just(true);
    }

    /**
     * 家长充点站获取最近搜索
     */
    @Override
    public Observable<List<String>> getSearchNearlyTag() {
        String json = SPUtils.getInstance().getString("parentWikiSearchNearlyTag");
        // After clearSearchNearlyTag the stored value is empty, so subscribers complete without
        // receiving any list.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            List<String> items = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            return Observable.just(items);
        } else {
            return Observable.empty();
        }
    }

    /**
     * 清空搜索最近搜索
     */
    @Override
    public Observable<Boolean> clearSearchNearlyTag() {
        // Writes an empty string rather than removing the key; getSearchNearlyTag checks for
        // exactly this.
        SPUtils.getInstance().put("parentWikiSearchNearlyTag", "");
        return Observable.just(true);
    }

}
