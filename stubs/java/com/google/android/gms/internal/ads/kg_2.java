// Stand-in for the ads SDK's full-screen ad host: q4 shows the ad, a supplies the executor of its thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public abstract class kg_2 {
    /** Where the host runs. */
    public interface Host {
        Executor f();
    }

    public final Host a;

    protected kg_2(Host a) {
        this.a = a;
    }

    public abstract void q4(int reason);
}
