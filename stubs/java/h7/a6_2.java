// Stand-in for the measurement SDK's deferred attribution cache: whether one is held (b) and whether it has expired (c).
package h7;

import android.text.TextUtils;

import com.google.android.gms.measurement.internal.l_2;

public class a6_2 {
    /** A cached attribution expires after this long. */
    public static final long CACHE_TTL_MILLIS = 24 * 60 * 60 * 1000L;

    public final l_2 a;

    public a6_2(l_2 a) {
        this.a = a;
    }

    public boolean b() {
        return !TextUtils.isEmpty(a.q().u.a());
    }

    public boolean c() {
        long cachedAt = a.q().k().getLong("deferred_attribution_cache_timestamp", 0);
        return a.n_3.a() - cachedAt > CACHE_TTL_MILLIS;
    }
}
