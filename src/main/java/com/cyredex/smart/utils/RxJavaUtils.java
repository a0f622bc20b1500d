package com.cyredex.smart.utils;

import android.app.Activity;
import android.util.Log;

import com.cyredex.smart.view.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Runs {@link CommonRxTask}s on RxJava schedulers.
 */
public class RxJavaUtils {

    private static final String TAG = "RxJavaUtils";

    private RxJavaUtils() {
    }

    /**
     * Waits {@code delay}, runs the IO step on the IO scheduler, then the UI step on the main
     * thread. The UI step is skipped once the activity is finishing or destroyed.
     *
     * @param showLoading shows the loading dialog on the activity until the task ends
     */
    public static <T> Disposable executeRxTaskDelay(Activity activity, boolean showLoading,
                                                    CommonRxTask<T> task, long delay, TimeUnit unit) {
        if (showLoading && activity != null) {
            LoadingDialog.showNoTitleDialogForLoading(activity);
        }
        return Observable.timer(delay, unit)
                .observeOn(Schedulers.io())
                .map(ignored -> {
                    task.doInIOThread();
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    if (showLoading) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    task.doInUIThread();
                }, throwable -> {
                    if (showLoading) {
                        LoadingDialog.cancelDialogForLoading();
                    }
                    Log.e(TAG, "rx task failed", throwable);
                });
    }
}
