/*
 * Checks small listener adapters: an action consumer that picks a listener method by its variant,
 * a show task that runs directly on the main thread and otherwise posts, a reward forwarder, a
 * template ad callback that must survive remote failures, and a video event fan-out. Every
 * listener appends to the shared calls list, whose order the assertions compare.
 */
package app.ads;

import static org.junit.Assert.*;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import mediation.ListenerAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import rewards.RewardEvent;

@RunWith(RobolectricTestRunner.class)
public class AdListenersTest {
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void actionConsumerCallsTheListenerMethodOfItsKind() {
        ErrorDetails error = new ErrorDetails(3);
        new ActionConsumer(error, 0).a(new EventForwarder() {
            public void onFailure(ErrorDetails e) { calls.add("onFailure"); calls.add(e); }
            public void notifyListener() { calls.add("notify"); }
        });
        new ActionConsumer(error, 1).a((i5_2) e -> calls.add(e));
        new ActionConsumer(error, 2).a((n4_2) e -> calls.add(e));
        new ActionConsumer(error, 3).a((z1_2) code -> calls.add(code));
        new ActionConsumer(error, 7).a((wb_2) e -> calls.add(e));
        // Traced: variant 0 adds "onFailure" and the error without calling notifyListener,
        // variants 1, 2 and 7 pass the error, and variant 3 passes only its code, 3.
        assertEquals(Arrays.asList("onFailure", error, error, error, 3, error), calls);
    }

    @Test
    public void delayedShowTaskShowsNowOnTheMainThreadOrPostsAPlainShow() throws Exception {
        List<Runnable> posted = new ArrayList<>();
        // The host hands out an executor that only queues runnables into posted, so posted work
        // runs only when the test runs it.
        kg_2 host = new kg_2(() -> posted::add) {
            public void q4(int reason) { calls.add(reason + (ClientUtils.isMainThread() ? " main" : " worker")); }
        };
        new DelayedShowTask(host, 1).run();
        Thread worker = new Thread(() -> {
            new DelayedShowTask(host, 1).run();
            new DelayedShowTask(host, 0).run();
        });
        worker.start();
        worker.join();
        // On the main thread the show happens at once; on the worker one show runs there and a
        // task is posted; every show uses reason 5.
        assertEquals(Arrays.asList("5 main", "5 worker"), calls);
        assertEquals(0, ((DelayedShowTask) posted.get(0)).variant);
        // The posted task has variant 0 and, run here on the main thread, shows directly.
        posted.get(0).run();
        assertEquals("5 main", calls.get(2));
    }

    @Test
    public void adEventForwarderTurnsRewardDataIntoAnEvent() {
        new AdEventForwarder(calls::add).D3(new RewardData(2, "coins", 50L));
        RewardEvent event = (RewardEvent) calls.get(0);
        assertEquals(Arrays.asList(2, "coins", 50L), Arrays.asList(event.code, event.label, event.amount));
        // A null listener must not throw; getting past this call is the whole check.
        new AdEventForwarder(null).D3(new RewardData(1, "x", 1L));
    }

    @Test
    public void templateAdCallbackStoresTheAdAndReportsItLoadedEvenAfterRemoteFailures() {
        nd_2 adapter = new nd_2();
        adapter.b = (m9_2) () -> calls.add("loaded");
        h7_2 template = () -> "tpl";
        new TemplateAdCallback(new TemplateLoader(new ListenerAdapter(adapter))).u2(template);
        assertSame(template, ((TemplateAdImpl) adapter.d).delegate);
        assertEquals(Arrays.asList("loaded"), calls);

        adapter.b = (m9_2) () -> { throw new RemoteException("gone"); };
        h7_2 broken = () -> { throw new RemoteException("gone"); };
        // Both the loaded callback and the template throw RemoteException here, yet the template
        // is still stored and the failure is logged with its exception.
        new TemplateAdCallback(new TemplateLoader(new ListenerAdapter(adapter))).u2(broken);
        assertSame(broken, ((TemplateAdImpl) adapter.d).delegate);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("#007 Could not call remote method."));
        assertTrue(logs.stream().anyMatch(l -> l.type == android.util.Log.ERROR && l.throwable instanceof RemoteException));
    }

    @Test
    public void nativeAdAdapterDispatchesItsVideoEventToEveryListener() {
        VideoEventEmitter emitter = new VideoEventEmitter(Arrays.asList(() -> calls.add("a"), () -> calls.add("b")));
        new NativeAdAdapter(null, null, null, null, null, null, null, null, null, emitter).f();
        assertEquals(Arrays.asList("a", "b"), calls);
    }
}
