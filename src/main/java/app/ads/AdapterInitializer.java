package app.ads;

import android.os.RemoteException;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import com.google.android.gms.internal.ads.pc_2;

/**
 * Initializes the mediation adapters a configuration names: k times them out, j runs them, i
 * runs their listeners, l and o are told of each start, h makes each adapter. Each adapter's
 * latest status is kept in statuses; initialized is set once every adapter has finished.
 */
public class AdapterInitializer {
    public interface StatusSink {
        /**
         * Gets an event for each state change of an adapter.
         */
        void K0(AdapterStatusEvent event);
    }

    public interface AdapterFactory {
        /**
         * Makes the named adapter from its configuration, throwing when it cannot.
         */
        Adapter a(String name, JSONObject config) throws AdapterException;
    }

    /** A mediation adapter: it reports the end of its initialization to the callback. */
    public interface Adapter {
        void initialize(AdapterInitCallback callback, List<AdapterConfig> configs) throws AdapterException;
    }

    /** An adapter's status: ready or not, why not, and how long its initialization took. */
    public static final class Status {
        public final boolean ready;
        public final String description;
        /**
         * Milliseconds from the start of initialization to the first answer or the timeout.
         */
        public final int latencyMillis;

        Status(boolean ready, String description, int latencyMillis) {
            this.ready = ready;
            this.description = description;
            this.latencyMillis = latencyMillis;
        }
    }

    public final ScheduledExecutorService k;
    public final Executor i;
    public final Executor j;
    public final StringSink l;
    public final StatusSink o;
    public final AdapterFactory h;
    /**
     * A concurrent map, since adapters may answer on different threads at once.
     */
    public final Map<String, Status> statuses = new ConcurrentHashMap<>();
    public final pc_2 initialized = new pc_2();

    public AdapterInitializer(ScheduledExecutorService k, Executor i, Executor j, StringSink l, StatusSink o, AdapterFactory h) {
        this.k = k;
        this.i = i;
        this.j = j;
        this.l = l;
        this.o = o;
        this.h = h;
    }

    /** Records the status of the named adapter. */
    public void e(String name, boolean ready, String description, int latencyMillis) throws RemoteException {
        // A later call for the same name replaces the earlier status.
        statuses.put(name, new Status(ready, description, latencyMillis));
    }
}
