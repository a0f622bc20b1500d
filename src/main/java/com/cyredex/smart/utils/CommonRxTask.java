package com.cyredex.smart.utils;

import org.json.JSONException;

/**
 * A two-step task for {@link RxJavaUtils}: {@link #doInIOThread()} runs on the IO scheduler and may
 * store a result with {@link #setT}, then {@link #doInUIThread()} runs on the main thread.
 *
 * @param <T> type of the result handed from one step to the other
 */
public abstract class CommonRxTask<T> {

    private T t;

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    public abstract void doInIOThread();

    public abstract void doInUIThread() throws JSONException;
}
