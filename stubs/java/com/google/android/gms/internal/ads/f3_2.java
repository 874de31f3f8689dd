// Stand-in for the ads SDK's offline signal statistic: y is its time, z whether the request succeeded.
package com.google.android.gms.internal.ads;

public class f3_2 {
    private final long time;
    private final w2_2 succeeded;

    public f3_2(long time, w2_2 succeeded) {
        this.time = time;
        this.succeeded = succeeded;
    }

    public long y() {
        return time;
    }

    public w2_2 z() {
        return succeeded;
    }
}
