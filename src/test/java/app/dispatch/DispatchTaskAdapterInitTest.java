/*
 * Checks that a DispatchTask wrapping an AdapterInitializer reads adapter settings from a JSON
 * response, starts every named adapter through the factory built in adapters(), and ends with one
 * status per adapter. The factory fails on creation for "bad", throws during initialization for
 * "broken", reports ready for "ok" and never calls back for any other name, so "slow" can only
 * finish through the timeout. The configs map captures the entries each adapter was handed, and
 * started and events record what the initializer passes to its callbacks. tearDown stops the
 * shared timer and removes the timeout flag override so neither leaks into another test.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.os.RemoteException;
import app.ads.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskAdapterInitTest {
    /**
     * Passed to the initializer as its timer; shutdownNow in tearDown cancels any timeout still
     * pending when a test ends.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private final List<String> started = new ArrayList<>();
    private final List<AdapterStatusEvent> events = new ArrayList<>();
    /**
     * Keyed by adapter name, so a second start under the same name would replace the earlier list.
     */
    private final Map<String, List<AdapterConfig>> configs = new ConcurrentHashMap<>();

    @After
    public void tearDown() {
        timer.shutdownNow();
        // FlagConfig.INSTANCE is shared, so the one-second timeout set by the first test must be
        // removed here or it would apply to later tests.
        FlagConfig.INSTANCE.values.remove(AdFlags.ADAPTER_INIT_TIMEOUT_SECONDS.key);
    }

    private AdapterInitializer.AdapterFactory adapters() {
        return (name, json) -> {
            if (name.equals("bad")) {
                throw new AdapterException("no such class");
            }
            // Entries are stored before the name is checked, so configs shows what an adapter
            // received even when it then throws.
            return (callback, entries) -> {
                configs.put(name, entries);
                if (name.equals("ok")) {
                    callback.a();
                } else if (name.equals("broken")) {
                    throw new AdapterException("no initialize()");
                }
            };
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachAdapterEndsReadyFailedOrTimedOutAndTheInitializerFinishes() throws Exception {
        // A one-second timeout lets "slow" finish quickly; the latency check of at least 900 ms
        // below depends on this value.
        FlagConfig.INSTANCE.values.put(AdFlags.ADAPTER_INIT_TIMEOUT_SECONDS.key, 1L);
        // Runnable::run runs handed-off work on the calling thread, so every adapter except "slow"
        // is settled by the time run() returns.
        AdapterInitializer initializer = new AdapterInitializer(timer, Runnable::run, Runnable::run, started::add, events::add, adapters());
        // Keys are unquoted and strings single-quoted; "broken" has a number instead of an object
        // and "slow" has a string between two entry objects.
        String response = "{initializer_settings:{config:{"
                + "ok:{data:[{format:'banner',data:{id:5,name:'x'}},{data:7}]},"
                + "bad:{}, broken:3, slow:{data:[{format:'native'},'oops',{format:'late'}]}}}}";

        new DispatchTask(new ux(initializer), response).run();

        // Waits up to five seconds, well past the one-second timeout, for the map of final
        // statuses.
        Map<String, AdapterInitializer.Status> done = (Map<String, AdapterInitializer.Status>) initializer.initialized.get(5, TimeUnit.SECONDS);
        assertTrue(done.get("ok").ready);
        assertEquals("Failed to create Adapter.", done.get("bad").description);
        assertEquals("Failed to initialize adapter broken: no initialize()", done.get("broken").description);
        assertEquals("Timeout.", done.get("slow").description);
        assertFalse(done.get("slow").ready);
        assertTrue(done.get("slow").latencyMillis >= 900);

        List<AdapterConfig> ok = configs.get("ok");
        assertEquals("banner", ok.get(0).format);
        assertEquals("5", ok.get(0).data.getString("id"));
        // The second "ok" entry has no format and a number as its data, and is read as an empty
        // format with empty data.
        assertEquals("", ok.get(1).format);
        assertTrue(ok.get(1).data.isEmpty());
        // "broken" maps to 3, not an object, so it receives an empty list but is still started.
        assertTrue(configs.get("broken").isEmpty());
        // The bad second entry ends the list, and what was read before it stays.
        assertEquals(1, configs.get("slow").size());
        assertEquals("native", configs.get("slow").get(0).format);

        List<String> names = Arrays.asList("ok", "bad", "broken", "slow");
        // Compared as sets because start order is not checked; "bad" counts as started even though
        // creating it fails.
        assertEquals(new HashSet<>(names), new HashSet<>(started));
        for (AdapterStatusEvent event : events) {
            assertEquals(3, event.state);
        }
        // One event per adapter, four in all.
        assertEquals(4, events.size());
    }

    @Test
    public void malformedResponseAndFailingStatusStoreAreLogged() {
        AdapterInitializer initializer = new AdapterInitializer(timer, Runnable::run, Runnable::run, started::add, events::add, adapters());
        // The config sits at the top level instead of under initializer_settings, so no status is
        // stored and the malformed-response message is logged.
        new DispatchTask(new ux(initializer), "{config:{ok:{}}}").run();
        assertTrue(initializer.statuses.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("Malformed CLD response")));

        RemoteException down = new RemoteException("down");
        // Every attempt to store a status throws the same RemoteException, which lets the log
        // check below match the exact instance.
        AdapterInitializer failing = new AdapterInitializer(timer, Runnable::run, Runnable::run, started::add, events::add, adapters()) {
            @Override
            public void e(String name, boolean ready, String description, int latencyMillis) throws RemoteException {
                throw down;
            }
        };
        new DispatchTask(new ux(failing), "{initializer_settings:{config:{ok:{}}}}").run();
        // The adapter is never started when its first status cannot be stored.
        assertFalse(configs.containsKey("ok"));
        // The start is still reported even though the adapter itself never receives its entries.
        assertEquals(Arrays.asList("ok"), started);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.throwable == down));
    }
}
