package app.ads;

import java.util.concurrent.ExecutorService;

/**
 * An executor service that runs each task on a pool.
 */
public final class fs0 implements ds0 {
    private final ExecutorService pool;

    public fs0(ExecutorService pool) {
        this.pool = pool;
    }

    @Override
    public void execute(Runnable task) {
        // Delegates unchanged, so rejection and shutdown behave as the pool's do.
        pool.execute(task);
    }
}
