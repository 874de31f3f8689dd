/*
 * Pairs a pending result with an absolute expiry time fixed at construction; for example, now 1000
 * ms plus a 500 ms TTL gives 1500.
 */
package app.ads;

import time.TimeSource;

public final class ExpiringFuture<S extends AdSignal<?>> {
    public final PendingResult<S> future;
    public final TimeSource clock;
    public final long expirationTimeMillis;

    public ExpiringFuture(PendingResult<S> future, long ttlMillis, TimeSource clock) {
        this.future = future;
        this.clock = clock;
        this.expirationTimeMillis = clock.now() + ttlMillis;
    }
}
