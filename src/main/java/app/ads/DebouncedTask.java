package app.ads;

/**
 * pending stays true from scheduling until the scheduled run.
 */
public final class DebouncedTask {
    /**
     * Volatile, so a value set on one thread is seen by the scheduled run.
     */
    public volatile boolean pending;
}
