package app.ads;

import com.google.android.gms.internal.ads.pc_2;

/**
 * Runs when an adapter's timeout future ends: an adapter that has not answered by then is
 * recorded as timed out.
 */
public class v90 implements Runnable {
    private final x90 initializer;
    private final Object lock;
    private final pc_2 future;
    private final String name;
    private final long startTime;

    public v90(x90 initializer, Object lock, pc_2 future, String name, long startTime) {
        this.initializer = initializer;
        this.lock = lock;
        this.future = future;
        this.name = name;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        w90.finish(initializer, lock, future, name, startTime, false, "Timeout.");
    }
}
