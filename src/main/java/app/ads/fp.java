package app.ads;

import java.util.concurrent.Executors;

/**
 * The shared background executor e: a pool of daemon threads.
 */
public final class fp {
    public static final ds0 e = new fs0(Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "AdBackground");
        // Daemon threads do not keep the process alive once all other threads end.
        thread.setDaemon(true);
        return thread;
    }));

    private fp() {
    }
}
