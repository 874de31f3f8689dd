package app.ads;

import com.google.android.gms.internal.ads.pc_2;

/**
 * Runs when an adapter's timeout future ends: an adapter that has not answered by then is
 * recorded as timed out.
 */
public class AdapterInitTimeout implements Runnable {
    private final AdapterInitializer initializer;
    private final Object lock;
    private final pc_2 future;
    private final String name;
    private final long startTime;

    public AdapterInitTimeout(AdapterInitializer initializer, Object lock, pc_2 future, String name, long startTime) {
        this.initializer = initializer;
        this.lock = lock;
        this.future = future;
        this.name = name;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // Shares finish with the callback; if the adapter already answered, the future is done and
        // this does nothing.
        AdapterInitCallback.finish(initializer, lock, future, name, startTime, false, "Timeout.");
    }
}
