package com.cyredex.smart.data.source.remote;

import com.cyredex.smart.data.source.TasksDataSource;

import java.util.List;

import io.reactivex.Observable;

/**
 * The backend side of the search history. The backend keeps no search history, so nothing is
 * stored here and the history is always empty.
 */
public class RemoteDataSource implements TasksDataSource {

    private static RemoteDataSource INSTANCE;

    // Prevent direct instantiation.
    private RemoteDataSource() {
    }

    public static synchronized RemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteDataSource();
        }
        return INSTANCE;
    }

    /**
     * Not stored: answers false.
     */
    @Override
    public Observable<Boolean> insertSearchNearlyTag(String data) {
        return Observable.just(false);
    }

    /**
     * Completes without a list, as an empty local history does.
     */
    @Override
    public Observable<List<String>> getSearchNearlyTag() {
        return Observable.empty();
    }

    @Override
    public Observable<Boolean> clearSearchNearlyTag() {
        return Observable.just(true);
    }
}
