/*
 * Runs an AsyncTask on the shared thread pool so that several tasks can run at the same time.
 */
package com.valtefen.zztx.widget;

import android.os.AsyncTask;

/**
 * AsyncTask在线程池中并行执行
 */
public class AsyncTaskCompat {

    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> executeParallel(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        // Plain execute queues tasks one after another; executeOnExecutor with
        // THREAD_POOL_EXECUTOR lets them run concurrently. Each task instance can still only be
        // executed once.
        return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
