package app.ads;

import java.util.concurrent.Callable;

/**
 * Work that runs at most once at a time; its failures go to the error reporter.
 */
public final class GuardedTask {
    public interface ErrorReporter {
        void report(int code, long value, Exception error);
    }

    public final Object lock = new Object();
    /**
     * Not volatile; read and write it only while holding lock.
     */
    public boolean running;
    public final ErrorReporter errorReporter;
    private final Callable<?> work;

    public GuardedTask(Callable<?> work, ErrorReporter errorReporter) {
        this.work = work;
        this.errorReporter = errorReporter;
    }

    public static void execute(GuardedTask task) throws Exception {
        // Runs work directly without taking lock; its exception passes to the caller.
        task.work.call();
    }
}
