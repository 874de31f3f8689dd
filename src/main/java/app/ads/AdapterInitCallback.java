/*
 * Settles one mediation adapter's initialization exactly once. Success, failure and the timeout
 * task all go through finish, which holds the shared lock while it records a status on the
 * initializer and completes the adapter's future.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.pc_2;

import ads.compat.AdsUtils;
import runtime.AdServices;

/**
 * An adapter's initialization callback: a() on success, b(message) on failure. The first answer
 * (or the timeout, see AdapterInitTimeout) records the status and completes the adapter's future;
 * later ones are ignored.
 */
public class AdapterInitCallback {
    private final AdapterInitializer initializer;
    private final Object lock;
    private final String name;
    private final long startTime;
    private final pc_2 future;

    public AdapterInitCallback(AdapterInitializer initializer, Object lock, String name, long startTime, pc_2 future) {
        this.initializer = initializer;
        this.lock = lock;
        this.name = name;
        this.startTime = startTime;
        this.future = future;
    }

    public void a() {
        finish(initializer, lock, future, name, startTime, true, "");
    }

    public void b(String message) {
        finish(initializer, lock, future, name, startTime, false, message);
    }

    static void finish(AdapterInitializer initializer, Object lock, pc_2 future, String name, long startTime,
                       boolean ready, String description) {
        // The isDone check and complete both happen under the lock, so a late answer racing the
        // timeout finds the future done and returns. Without the lock, both could record a status.
        synchronized (lock) {
            if (future.isDone()) {
                return;
            }
            // Latency is the service clock's current time minus startTime, cast to int. For
            // example, start 1000 and now 1250 give 250.
            int latency = (int) (AdServices.INSTANCE.clock.currentTimeMillis() - startTime);
            try {
                initializer.e(name, ready, description, latency);
            } catch (RemoteException e) {
                // A RemoteException while recording is only logged, and the future is still
                // completed below, so anything waiting on it is released.
                AdsUtils.logWarningThrowable("", e);
            }
            future.complete(ready);
        }
    }
}
