package com.cyredex.smart.networking.ble.worker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 工作线程管理类. Runs long jobs (such as a BLE scan start) one at a time on a background thread.
 */
public class WorkerJob {

    /**
     * A unit of work run on the worker thread.
     */
    public interface Job<T> {
        T run();
    }

    /**
     * Receives a job's result on the worker thread.
     */
    public interface FutureListener<T> {
        void onFutureDone(T result);
    }

    private final ExecutorService mLongThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ble-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Future<?>> mLongFutures = new ArrayList<>();

    /**
     * Queues the job; the listener, when given, gets its result.
     */
    public synchronized <T> void submitLongThread(final Job<T> job, final FutureListener<T> listener) {
        mLongFutures.add(mLongThread.submit(() -> {
            T result = job.run();
            if (listener != null) {
                listener.onFutureDone(result);
            }
        }));
    }

    /**
     * Cancels every queued or running job.
     */
    public synchronized void clearLongThread() {
        for (Future<?> future : mLongFutures) {
            future.cancel(true);
        }
        mLongFutures.clear();
    }
}
