/*
 * Checks TaskRunnable, whose run dispatches on the kind of target it wraps: listener relays,
 * once-only and state-changing tasks, an ad inspector that publishes JSON, flag persistence and
 * shield setup, a method lookup, a background-transition task, a wake lock timeout and an asset
 * pack staleness pass. Most targets report into the shared seen list or into log tags read back
 * through ShadowLog. FlagConfig and the app settings are process-wide, so resetFlags clears their
 * values and restores the original flag reader after each test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.*;
import com.google.android.play.core.assetpacks.c_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import lifecycle.ActivityCallbacks;
import measurement.BackgroundTransitionTask;
import measurement.SessionController;
import measurement.SessionController.*;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import runtime.AdServices;
import settings.SettingsStore;
import tasks.CancelCallback;
import wakelock.TimedWakeLock;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final List<Object> seen = new ArrayList<>();
    /**
     * The flag reader in place before any test, kept so resetFlags can undo the throwing reader
     * swapped in by the flags test.
     */
    private final FlagConfig.Reader reader = FlagConfig.INSTANCE.reader;

    @After
    public void resetFlags() {
        FlagConfig.INSTANCE.values.clear();
        FlagConfig.INSTANCE.reader = reader;
        settings().cldJson = null;
    }

    /**
     * The app config inside the shared settings store, reached through the AdServices singleton;
     * tests write cldJson into it.
     */
    private static SettingsStore.AppConfig settings() {
        return ((SettingsStore) AdServices.INSTANCE.appState.getSettings()).appConfig();
    }

    /**
     * Collects the messages ShadowLog captured under one tag, in logged order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void callbacksReachTheirListeners() {
        ErrorListener errors = seen::add;
        // The bl relay receives an AdStatus with status 3; the four error relays each pass an
        // ErrorDetails with code 6.
        new TaskRunnable((bl) seen::add).run();
        new TaskRunnable(new lg_2(errors)).run();
        new TaskRunnable(new ng_2(errors)).run();
        new TaskRunnable(new rg_2(errors)).run();
        new TaskRunnable(new AdFailureRelay(errors)).run();
        assertEquals(3, ((AdStatus) seen.remove(0)).status);
        for (Object error : seen) {
            assertEquals(6, ((ErrorDetails) error).code);
        }
        assertEquals(4, seen.size());
        seen.clear();

        new TaskRunnable((ne_2) () -> seen.add("remote")).run();
        // A RemoteException from the remote call is caught and logged under Ads with the #007
        // prefix instead of escaping run.
        new TaskRunnable((ne_2) () -> {
            throw new RemoteException("gone");
        }).run();
        assertTrue(logs("Ads").get(0).startsWith("#007 Could not call remote method. @"));

        o6_2 message = new o6_2();
        message.b = Collections.singletonMap("a", "1");
        // Running the message forwards its map to the ParameterForwarder, which adds that same map
        // object to seen.
        message.c = new ParameterForwarder(seen::add);
        new TaskRunnable(message).run();
        ListenerNotifier notifier = () -> seen.add("notified");
        bb_2 config = new bb_2();
        config.c = notifier;
        jg_2 wrapper = new jg_2();
        wrapper.e = config;
        nd_2 adapter = new nd_2();
        adapter.d = wrapper;
        // The adapter reaches the notifier through two levels of wrapping, so it and the direct
        // notifier run each add "notified".
        new TaskRunnable(adapter).run();
        new TaskRunnable(notifier).run();
        new TaskRunnable(new EventForwarder() {
            public void onFailure(ErrorDetails error) {
                seen.add("failure");
            }

            public void notifyListener() {
                seen.add("forwarded");
            }
        }).run();
        new TaskRunnable((WidgetTask) () -> seen.add("widget")).run();
        new TaskRunnable((DeferredAction) () -> seen.add("deferred")).run();
        new TaskRunnable((AttachCheckTask) () -> seen.add("check")).run();
        new TaskRunnable(new CompositeResultCallback() {
            public void dispatch() {
                seen.add("dispatched");
            }
        }).run();
        // The set holds two distinct lambdas, so both are called even though they add the same
        // string.
        AdListenerDispatcher dispatcher = new AdListenerDispatcher(new HashSet<>(Arrays.<DispatchListener>asList(
                () -> seen.add("listener"), () -> seen.add("listener"))));
        new TaskRunnable(dispatcher).run();
        CancelCallback cancel = new CancelCallback(() -> seen.add("canceled"));
        new TaskRunnable(cancel).run();
        // With its listener cleared the callback does nothing, so "canceled" appears once.
        cancel.listener = null;
        new TaskRunnable(cancel).run();
        assertEquals(Arrays.asList("remote", message.b, "notified", "notified", "forwarded", "widget", "deferred",
                "check", "dispatched", "listener", "listener", "canceled"), seen);

        mw loader = new mw();
        loader.c = (hf_2) seen::add;
        new TaskRunnable(new ReloadTask(loader)).run();
        // The reload callback handed on records the loader as its source.
        assertSame(loader, ((ReloadCallback) seen.get(seen.size() - 1)).source);
    }

    @Test
    public void stateTasksChangeTheirTargetsOnce() throws Exception {
        AtomicInteger count = new AtomicInteger();
        // Two runs raise the count only once: the wrapped runnable runs a single time.
        TaskRunnable once = new TaskRunnable(new AtomicReference<Runnable>(count::incrementAndGet));
        once.run();
        once.run();
        assertEquals(1, count.get());

        DebouncedTask debounced = new DebouncedTask();
        debounced.pending = true;
        new TaskRunnable(debounced).run();
        assertFalse(debounced.pending);

        AsyncResultHolder open = new AsyncResultHolder();
        AsyncResultHolder done = new AsyncResultHolder();
        done.result.complete(false);
        new TaskRunnable(open).run();
        new TaskRunnable(done).run();
        // An open result is completed with true, while one already completed with false keeps its
        // value.
        assertTrue(open.result.get());
        assertFalse(done.result.get());

        SpacerHost host = new SpacerHost(new FrameLayout(RuntimeEnvironment.getApplication()));
        new TaskRunnable(host).run();
        new TaskRunnable(host).run();
        // Two runs still leave a single child: the spacer is added once, with height 0 and width
        // -1, the value of MATCH_PARENT.
        assertEquals(1, host.container.getChildCount());
        assertEquals(0, host.spacer.getLayoutParams().height);
        assertEquals(-1, host.spacer.getLayoutParams().width);

        QueueDrainer[] queue = new QueueDrainer[1];
        // The consumer adds "b" while "a" is being drained; the drainer also takes items added
        // during its run and ends with the queue empty.
        queue[0] = new QueueDrainer(item -> {
            seen.add(item);
            if (item.equals("a")) {
                queue[0].pending.add("b");
            }
        });
        queue[0].pending.add("a");
        new TaskRunnable(queue[0]).run();
        assertEquals(Arrays.asList("a", "b"), seen);
        assertTrue(queue[0].pending.isEmpty());

        TaskRunnable[] guarded = new TaskRunnable[1];
        // Each outer run reports the IOException once through the error callback as code 2023,
        // value -1 and the message; after both runs the count is 3 and running is false again.
        GuardedTask task = new GuardedTask(() -> {
            count.incrementAndGet();
            guarded[0].run();
            throw new IOException("busy");
        }, (code, value, error) -> seen.add(code + " " + value + " " + error.getMessage()));
        guarded[0] = new TaskRunnable(task);
        guarded[0].run();
        guarded[0].run();
        assertEquals(3, count.get());
        assertEquals(Arrays.asList("a", "b", "2023 -1 busy", "2023 -1 busy"), seen);
        assertFalse(task.running);
    }

    @Test
    public void inspectorPublishesItsStateEvenAfterAnError() throws Exception {
        gf_2 inspector = new gf_2(() -> "adapters", () -> "app");
        inspector.f = "21.0";
        inspector.h = "{\"n\":1}";
        inspector.i = "{\"v\":2}";
        inspector.o = "open";
        inspector.k = "swipe";
        inspector.slots.add("slot");
        settings().cldJson = "{\"c\":3}";
        FlagConfig.INSTANCE.values.put(AdFlags.POLICY_VIOLATIONS_ENABLED.key, true);
        FlagConfig.INSTANCE.values.put(AdFlags.INSPECTOR_GESTURES_ENABLED.key, true);
        InspectorInfoTask task = new InspectorInfoTask((name, value) -> seen.add(name + "=" + value), inspector);
        new TaskRunnable(task).run();
        // The callback gets a name and a script value; the JSON follows the window.inspectorInfo=
        // prefix.
        JSONObject json = new JSONObject(((String) seen.get(0)).substring("window.inspectorInfo=".length()));
        assertEquals("ANDROID", json.getString("platform"));
        assertEquals("21.0", json.getString("internalSdkVersion"));
        assertEquals("adapters", json.getString("adapters"));
        assertEquals("{}", json.getString("networkExtras"));
        // The extras set above come out as {} both in the JSON and in the inspector itself.
        assertEquals("{}", inspector.h);
        assertEquals("slot", json.getJSONArray("adSlots").get(0));
        assertEquals("app", json.getString("appInfo"));
        assertEquals(3, json.getJSONObject("cld").getInt("c"));
        assertEquals(2, json.getJSONObject("policyViolations").getInt("v"));
        assertEquals("swipe", json.getString("gesture"));

        // On this second run the extras come through as set, while the unparsable cld leaves cld
        // and policyViolations out though appInfo remains, and the error is logged under both
        // tags.
        inspector.j = Long.MAX_VALUE;
        inspector.h = "{\"n\":1}";
        settings().cldJson = "not json";
        new TaskRunnable(task).run();
        json = new JSONObject(((String) seen.get(1)).substring("window.inspectorInfo=".length()));
        assertEquals("{\"n\":1}", json.getString("networkExtras"));
        assertEquals("app", json.getString("appInfo"));
        assertFalse(json.has("cld") || json.has("policyViolations"));
        assertEquals(Arrays.asList("Inspector.toJson"), logs("AdServices"));
        assertEquals(Arrays.asList("Ad inspector encountered an error"), logs("Ads"));
    }

    @Test
    public void flagsArePersistedAndDecideTheShield() {
        CompletableFuture<Object> failed = new CompletableFuture<>();
        failed.completeExceptionally(new IOException("disk full"));
        // Only the failed save is logged, once, as "persistFlags"; a completed save logs nothing.
        new TaskRunnable(new FlagPersister(() -> failed)).run();
        new TaskRunnable(new FlagPersister(() -> CompletableFuture.completedFuture(null))).run();
        assertEquals(Arrays.asList("persistFlags"), logs("AdServices"));

        ShieldInitializer.client = null;
        // With the shield flag at its default the initializer stays disabled and creates no
        // client, yet still opens READY, so block(1) returns true.
        ShieldInitializer off = new ShieldInitializer(new ShieldInitializer.Params(RuntimeEnvironment.getApplication()));
        new TaskRunnable(off).run();
        assertFalse(off.enabled);
        assertNull(ShieldInitializer.client);
        assertTrue(ShieldInitializer.READY.block(1));

        FlagConfig.INSTANCE.values.put(AdFlags.ADSHIELD_ENABLED.key, true);
        ShieldInitializer on = new ShieldInitializer(new ShieldInitializer.Params(RuntimeEnvironment.getApplication()));
        new TaskRunnable(on).run();
        assertTrue(on.enabled);
        assertTrue(ShieldInitializer.client != null);
        // A null context keeps the shield disabled even with the flag on.
        ShieldInitializer noContext = new ShieldInitializer(new ShieldInitializer.Params(null));
        new TaskRunnable(noContext).run();
        assertFalse(noContext.enabled);

        FlagConfig.INSTANCE.reader = new FlagConfig.Reader() {
            public <T> T read(AdFlag<T> flag) {
                throw new IllegalStateException("flags not loaded");
            }
        };
        // When reading flags throws, a new initializer stays disabled, and rerunning one that is
        // already enabled leaves it enabled.
        ShieldInitializer unread = new ShieldInitializer(new ShieldInitializer.Params(RuntimeEnvironment.getApplication()));
        new TaskRunnable(unread).run();
        new TaskRunnable(on).run();
        assertFalse(unread.enabled);
        assertTrue(on.enabled);
    }

    @Test
    public void lookupResolvesTheMethodAndAlwaysReleasesTheLatch() throws Exception {
        ClassLoader classes = getClass().getClassLoader();
        // Against the working lookup, the four failing ones change one input each: an unknown
        // class, an unknown method, an empty byte array and a null class loader.
        dt found = new dt(new LoaderContext(new byte[] {1}, classes), "java.lang.Integer", "parseInt", String.class);
        dt[] failing = {
                new dt(new LoaderContext(new byte[] {1}, classes), "no.such.Type", "parseInt", String.class),
                new dt(new LoaderContext(new byte[] {1}, classes), "java.lang.Integer", "noSuchMethod"),
                new dt(new LoaderContext(new byte[0], classes), "java.lang.Integer", "parseInt", String.class),
                new dt(new LoaderContext(new byte[] {1}, null), "java.lang.Integer", "parseInt", String.class)};
        new TaskRunnable(found).run();
        assertEquals(Integer.class.getMethod("parseInt", String.class), found.d);
        for (dt lookup : failing) {
            new TaskRunnable(lookup).run();
            assertNull(lookup.d);
            assertEquals(0, lookup.f.getCount());
        }
    }

    @Test
    public void backgroundTransitionLogsAndRecordsUnlessRestricted() {
        boolean[] restricted = {false};
        // The service's first argument reports whether background work is restricted; the event
        // recorder concatenates origin, name, time and parameter count into one string.
        Service service = new Service(() -> restricted[0], new Logger(seen::add),
                new Prefs(value -> seen.add("backgrounded " + value)),
                (origin, name, time, params) -> seen.add(origin + name + time + params.size()));
        Engagement engagement = new Engagement(() -> seen.add("cancel")) {
            public void record(boolean foreground, boolean skipped, long elapsedMillis) {
                seen.add("engaged " + foreground + skipped + elapsedMillis);
            }
        };
        TaskRunnable onWorker = new TaskRunnable(new BackgroundTransitionTask(
                new ActivityCallbacks(new SessionController(service, engagement, Thread.currentThread())), 1000L, 250L));
        onWorker.run();
        restricted[0] = true;
        onWorker.run();
        // Unrestricted, a run logs, stores the backgrounded flag, cancels and records engagement
        // with 250, then records the event; restricted, the cancel and engagement steps are
        // skipped but the rest repeats.
        assertEquals(Arrays.asList("Application going to the background", "backgrounded true", "cancel",
                "engaged falsefalse250", "auto_ab10000", "Application going to the background", "backgrounded true",
                "auto_ab10000"), seen);

        seen.clear();
        TaskRunnable elsewhere = new TaskRunnable(new BackgroundTransitionTask(
                new ActivityCallbacks(new SessionController(service, engagement, new Thread())), 1000L, 250L));
        // A controller bound to another thread rejects the call before any side effect, so seen
        // stays empty.
        assertThrows(IllegalStateException.class, elsewhere::run);
        assertTrue(seen.isEmpty());
    }

    @Test
    public void timeoutForceReleasesAHeldWakeLock() {
        TimedWakeLock wakeLock = new TimedWakeLock("sync");
        wakeLock.refCount = 3;
        // A timeout on a lock holding 3 references releases it fully and zeroes the count; the
        // second run, with nothing held, adds no log line.
        new TaskRunnable(wakeLock).run();
        assertFalse(wakeLock.isHeld());
        assertEquals(0, wakeLock.refCount);
        new TaskRunnable(wakeLock).run();
        assertEquals(Arrays.asList("sync ** IS FORCE-RELEASED ON TIMEOUT **"), logs("WakeLock"));
    }

    @Test
    public void assetPacksOfAnotherVersionGetAStaleMarker() throws Exception {
        File root = tmp.newFolder();
        File old = new File(root, "old");
        new File(old, "3").mkdirs();
        new File(old, "5").mkdirs();
        new File(root, "current/7").mkdirs();
        new File(root, "empty").mkdirs();
        new File(root, "note.txt").createNewFile();
        // The supplied current version is 7: the old pack gets a marker in its folder 5 and the
        // current pack's folder 7 gets none; one marker write fails and is logged.
        new TaskRunnable(new c_2(root, () -> 7L)).run();
        assertTrue(new File(old, "5/stale.tmp").exists());
        assertFalse(new File(root, "current/7/stale.tmp").exists());
        assertEquals(Arrays.asList("Could not write staleness marker."), logs("AssetPackStorage"));
    }
}
