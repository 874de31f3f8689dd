// Stand-in for the ads SDK's future helpers: b gives a result that is already done, n one with a timeout.
package com.google.android.gms.internal.ads;

import app.ads.PendingResult;
import app.ads.TaskExecutor;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class cl {
    private cl() {
    }

    public static <V> PendingResult<V> b(V value) {
        return new TaskExecutor(Runnable::run).submit(() -> value);
    }

    /** A result that follows input, or fails with a TimeoutException once the timeout has passed first. */
    public static PendingResult<Object> n(pc_2 input, long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        pc_2 result = new pc_2();
        ScheduledFuture<?> timer = scheduler.schedule(
                () -> result.completeExceptionally(new TimeoutException("Timed out after " + timeout + " " + unit)), timeout, unit);
        input.whenComplete((value, error) -> {
            timer.cancel(false);
            if (error != null) {
                result.completeExceptionally(error);
            } else {
                result.complete(value);
            }
        });
        return result;
    }
}
