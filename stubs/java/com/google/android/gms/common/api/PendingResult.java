// Stand-in for Google Play services' PendingResult: holds a result and hands it to its callback on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }

    /** The result is already there, so the time limit is never reached. */
    public void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit units) {
        setResultCallback(callback);
    }
}
