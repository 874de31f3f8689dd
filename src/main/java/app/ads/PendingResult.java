package app.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * The result of an asynchronous step, read through Future.
 */
public interface PendingResult<V> extends Future<V> {
    /** Runs listener on executor once the result is done, at once if it already is. */
    void addListener(Runnable listener, Executor executor);
}
