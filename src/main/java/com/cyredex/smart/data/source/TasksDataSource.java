package com.cyredex.smart.data.source;

import io.reactivex.Observable;

import java.util.List;

/**
 * The recent search words.
 */
public interface TasksDataSource {

    /**
     * Puts a word first among the recent searches.
     */
    Observable<Boolean> insertSearchNearlyTag(String data);

    /**
     * The recent searches, the latest first; completes without a list when there are none.
     */
    Observable<List<String>> getSearchNearlyTag();

    Observable<Boolean> clearSearchNearlyTag();
}
