package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.internal.ads.hj;

/**
 * Calls task on executor once every future of the list has finished, and holds its result. With
 * allMustSucceed, a failed future fails this one instead and the task is not called.
 */
public class CombinedFuture extends CompletableFuture<Object> {
    public CombinedFuture(hj futures, boolean allMustSucceed, Executor executor, Callable<?> task) {
        // Counts the futures still running; the task runs when it reaches zero.
        AtomicInteger left = new AtomicInteger(futures.size());
        Runnable finish = () -> executor.execute(() -> {
            try {
                complete(task.call());
            } catch (Exception e) {
                completeExceptionally(e);
            }
        });
        // With no futures no listener would ever fire, so the task is started here.
        if (futures.isEmpty()) {
            finish.run();
        }
        for (PendingResult<?> future : futures) {
            // Runnable::run calls each listener on the thread that finished that future.
            future.addListener(() -> {
                // isDone keeps a later failure from replacing the first one.
                if (allMustSucceed && !isDone() && failed(future)) {
                    completeExceptionally(new IllegalStateException("An input future failed"));
                }
                // isDone keeps the task from running once a failure has already ended this future.
                if (left.decrementAndGet() == 0 && !isDone()) {
                    finish.run();
                }
            }, Runnable::run);
        }
    }

    private static boolean failed(PendingResult<?> future) {
        try {
            // The listener runs only after the future is done, so get does not block here.
            future.get();
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
