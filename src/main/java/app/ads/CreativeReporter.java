package app.ads;

import com.google.android.gms.internal.ads.gs;
import com.google.android.gms.internal.ads.yq;

/**
 * Collects the creative report a; every change to it is made under the lock h.
 */
public class CreativeReporter {
    public final yq<gs, Object> a = new yq<>(new gs());
    /**
     * One lock per reporter; code that changes a must hold it.
     */
    public final Object h = new Object();
}
