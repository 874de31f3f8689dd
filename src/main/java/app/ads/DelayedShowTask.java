/*
 * Calls q4(5) on a host. Variant 0 calls it at once. Other variants call it at once when already
 * on the main thread, and otherwise post a variant 0 copy of the task to the executor returned by
 * host.a.f().
 */
package app.ads;

import java.util.Objects;

public final class DelayedShowTask implements Runnable {
    // 0 shows right away, any other value re-posts the show onto the host's executor when needed.
    public final int variant;
    public final com.google.android.gms.internal.ads.kg_2 host;

    public DelayedShowTask(com.google.android.gms.internal.ads.kg_2 host, int variant) {
        this.variant = variant;
        if (variant != 1) {
            this.host = host;
            return;
        }
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.host.q4(5);
                return;
            default: {
                com.google.android.gms.internal.ads.kg_2 host = this.host;
                Objects.requireNonNull(host);
                ClientUtils utils = AdsClient.instance.utils;
                if (ClientUtils.isMainThread()) {
                    host.q4(5);
                } else {
                    host.a.f().execute(new DelayedShowTask(host, 0));
                }
                return;
            }
        }
    }
}
