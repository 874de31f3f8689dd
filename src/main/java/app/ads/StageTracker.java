package app.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records the stage events of ad renders in the order they begin.
 */
public class StageTracker {
    /**
     * Copy-on-write, so readers can iterate while stages are added from other threads.
     */
    public final List<com.google.android.gms.internal.ads.eh_2> events = new CopyOnWriteArrayList<>();
}
