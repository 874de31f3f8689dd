/*
 * Wraps a plain Executor so that each submitted Callable comes back as a PendingResult whose
 * listeners run once the task finishes. A FutureTask subclass is both the Runnable handed to the
 * executor and the returned result. Its done hook drains the queued listeners, and a listener
 * added after completion runs at once.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Runs tasks on an executor and hands back each task's pending result.
 */
public class TaskExecutor {
    private final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public <V> PendingResult<V> submit(Callable<V> task) {
        Result<V> result = new Result<>(task);
        executor.execute(result);
        return result;
    }

    private static final class Result<V> extends FutureTask<V> implements PendingResult<V> {
        private final java.util.List<Runnable> listeners = new java.util.ArrayList<>();

        Result(Callable<V> task) {
            super(task);
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            // The lock makes the isDone check and the add atomic with done(). A listener is either
            // queued before done() drains the list, or it sees isDone true and runs directly, so
            // none is lost.
            synchronized (listeners) {
                if (!isDone()) {
                    // Wrapped so that, when done() runs it, it still goes to the caller's executor
                    // rather than running on the finishing thread.
                    listeners.add(() -> executor.execute(listener));
                    return;
                }
            }
            executor.execute(listener);
        }

        @Override
        protected void done() {
            synchronized (listeners) {
                for (Runnable listener : listeners) {
                    listener.run();
                }
                listeners.clear();
            }
        }
    }
}
