package com.cyredex.smart.data.source;

import androidx.core.util.Preconditions;

import com.cyredex.smart.data.source.local.LocalDataSource;
import com.cyredex.smart.data.source.remote.RemoteDataSource;

import io.reactivex.Observable;

import java.util.List;

/**
 * The search screens' repository. The recent searches are kept on the phone.
 */
public class MainRepository implements TasksDataSource {

    private static MainRepository INSTANCE = null;

    private final TasksDataSource mTasksRemoteDataSource;

    private final TasksDataSource mTasksLocalDataSource;

    // Prevent direct instantiation.
    private MainRepository(TasksDataSource tasksRemoteDataSource, TasksDataSource tasksLocalDataSource) {
        mTasksRemoteDataSource = Preconditions.checkNotNull(tasksRemoteDataSource);
        mTasksLocalDataSource = Preconditions.checkNotNull(tasksLocalDataSource);
    }

    public static MainRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MainRepository(RemoteDataSource.getInstance(), LocalDataSource.getInstance());
        }
        return INSTANCE;
    }

    @Override
    public Observable<Boolean> insertSearchNearlyTag(String data) {
        return mTasksLocalDataSource.insertSearchNearlyTag(data);
    }

    @Override
    public Observable<List<String>> getSearchNearlyTag() {
        return mTasksLocalDataSource.getSearchNearlyTag();
    }

    @Override
    public Observable<Boolean> clearSearchNearlyTag() {
        return mTasksLocalDataSource.clearSearchNearlyTag();
    }
}
