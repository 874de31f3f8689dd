/*
 * Checks that DispatchTask, built from many pairings of target and argument, passes the argument
 * on to its target in each case. The first test covers a measurement hit: a plugin runs on every
 * attempt, dispatch is refused on the test thread and for an unsubmitted hit, missing fields are
 * filled in without overwriting set ones, and each transport URI gets the hit once. The remaining
 * tests pair small targets with values, futures, a screenshot bitmap, event emitters and player
 * messages, and check the calls list, shadows and logs. onWorker lets a test run a task off the
 * test thread and inspect what it threw.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import app.ads.*;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.gtm.zzbg;
import com.google.android.gms.internal.gtm.zzbk;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskAdsTest {
    private final List<Object> calls = new ArrayList<>();

    /**
     * Runs the task on a new thread, waits up to five seconds, and returns whatever it threw or
     * null if it returned normally.
     */
    static Throwable onWorker(Runnable task) throws InterruptedException {
        AtomicReference<Throwable> error = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                task.run();
            } catch (Throwable e) {
                error.set(e);
            }
        });
        thread.start();
        thread.join(5000);
        return error.get();
    }

    /**
     * Each transport records its URI string when it is sent a hit, so calls shows which
     * destinations were reached and in what order.
     */
    private MeasurementTransport transport(String uri) {
        return new MeasurementTransport() {
            public Uri h() { return Uri.parse(uri); }
            public void n(Measurement hit) { calls.add(uri); }
        };
    }

    @Test
    public void hitGetsItsMissingDefaultsAndGoesOnceToEachUriFromAWorkerOnly() throws Exception {
        MeasurementManager manager = new MeasurementManager(new MeasurementManager.Ctx() {
            public MeasurementManager.ClientIdSource zzi() { return () -> "generated"; }
            public zzbk zze() { return new zzbk("ad-id", "1"); }
        }, true);
        Measurement hit = new Measurement(manager);
        // Sets one field before dispatch so the test can confirm it is kept while the ad id from
        // the context is filled in beside it.
        hit.a(zzbg.class).zzj("kept");
        MeasurementService service = new MeasurementService();
        service.b.add(() -> calls.add("plugin"));
        // "a" is added twice; the expected calls list has "a" only once, so transports sharing a
        // URI get the hit once.
        hit.k.addAll(Arrays.asList(transport("a"), transport("b"), transport("a")));
        DispatchTask task = new DispatchTask(service, hit);

        // Run on the test thread, the task throws, yet the plugin has already been called.
        assertThrows(IllegalStateException.class, task::run);
        assertEquals(Arrays.asList("plugin"), calls);
        // On a worker the hit is still refused because it is not marked submitted; this is the
        // second plugin call.
        Throwable notSubmitted = onWorker(task);
        assertEquals("Measurement must be submitted", notSubmitted.getMessage());
        hit.c = true;
        assertNull(onWorker(task));
        // Three attempts give three plugin calls, followed by one send each for "a" and "b".
        assertEquals(Arrays.asList("plugin", "plugin", "plugin", "a", "b"), calls);
        assertEquals("kept", hit.a(zzbg.class).zze());
        assertEquals("ad-id", hit.a(zzbg.class).zzd());
    }

    @Test
    public void smallKindsHandTheirValueOn() {
        d0_2 counter = new d0_2();
        counter.d = 7;
        // Each pairing below hands its value to calls::add; the final list fixes their order: 7,
        // the status, the loaded object, "value" and the error twice.
        new DispatchTask(counter, (c3_2) calls::add).run();
        InitializationStatus status = new InitializationStatus() { };
        new DispatchTask(new InitializationResult(status), calls::add).run();
        c60 loaded = new c60();
        new DispatchTask((c50) calls::add, loaded).run();
        new DispatchTask(new j90(calls::add), "value").run();
        ErrorDetails error = new ErrorDetails(3);
        nd_2 mediation = new nd_2();
        mediation.d = new ng_2(calls::add);
        new DispatchTask(mediation, error).run();
        bb_2 config = new bb_2();
        config.d = new yj0(calls::add);
        new DispatchTask(config, error).run();
        assertEquals(Arrays.asList(7, status, loaded, "value", error, error), calls);

        rk receiver = new rk();
        ej event = new ej();
        new DispatchTask(receiver, event).run();
        assertEquals(Arrays.asList(event), receiver.events);
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        new DispatchTask(new u8_2(view), "<p>ad</p>").run();
        // The Robolectric shadow keeps the data of the last loadData call, which must be the
        // dispatched markup unchanged.
        assertEquals("<p>ad</p>", shadowOf(view).getLastLoadData().data);
        sc_2 player = new sc_2();
        new DispatchTask(new ExoPlayerAdapter(player), "decoder failed").run();
        // With no player the message is dropped without an exception, so only the first message is
        // recorded, with its prefix.
        new DispatchTask(new ExoPlayerAdapter(null), "dropped").run();
        assertEquals(Arrays.asList("ExoPlayerAdapter error: decoder failed"), player.errors);
    }

    @Test
    public void cancellationPassesOnAndBackgroundWorkRuns() throws Exception {
        FutureTask<Object> first = new FutureTask<>(() -> null);
        FutureTask<Object> second = new FutureTask<>(() -> null);
        pc_2 cancelled = new pc_2();
        // Cancelled before dispatch, so its cancellation must be passed on to first, while the
        // fresh one leaves second uncancelled.
        cancelled.cancel(false);
        new DispatchTask(cancelled, first).run();
        new DispatchTask(new pc_2(), second).run();
        assertTrue(first.isCancelled());
        assertFalse(second.isCancelled());

        CountDownLatch ran = new CountDownLatch(1);
        new DispatchTask(new qd_2(), ran::countDown).run();
        // Awaiting the latch with a five-second limit lets the work run on another thread.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Kinds 3, 4 and 19 only take a lock or read a value.
        new DispatchTask(new o6_2(), new u11()).run();
        new DispatchTask(new qc_2(), "value").run();
        new DispatchTask(new mw(), "value").run();
    }

    @Test
    public void screenshotJoinsTheReportWithoutChangingABuiltOne() {
        CreativeReporter reporter = new CreativeReporter();
        // Built before the screenshot arrives; afterwards it must still have no images, while the
        // new image appears on reporter.a.b.
        gs built = (gs) reporter.a.h();
        // A 4×4 bitmap is expected to become a PNG image of type TYPE_CREATIVE with non-empty
        // bytes.
        new DispatchTask(reporter, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).run();
        assertTrue(built.images.isEmpty());
        bs image = ((gs) reporter.a.b).images.get(0);
        assertEquals(as.TYPE_CREATIVE, image.type);
        assertTrue(image.png);
        assertTrue(image.bytes.size() > 0);
    }

    @Test
    public void emitterFailuresAreLoggedAndPlayerFailuresRethrown() {
        new DispatchTask((be_2) calls::add, "message").run();
        Error failure = new Error("emitter broke");
        // The Error thrown by the emitter does not escape run(); it is logged under both "Ads" and
        // "AdServices" with the same throwable.
        new DispatchTask((be_2) m -> { throw failure; }, "message").run();
        assertEquals(Arrays.asList("message"), calls);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(l -> l.msg.equals("Event emitter exception.") && l.throwable == failure));
        assertTrue(ShadowLog.getLogsForTag("AdServices").stream()
                .anyMatch(l -> l.msg.equals("EventEmitter.notify") && l.throwable == failure));

        ot delivered = new ot((type, payload) -> calls.add(payload), 1, "payload");
        new DispatchTask(new mt(), delivered).run();
        assertTrue(delivered.processed);
        // Index 1 because "message" from the first emitter is already at index 0.
        assertEquals("payload", calls.get(1));
        ot failing = new ot((type, payload) -> { throw new IllegalStateException("target broke"); }, 1, null);
        // A failing target surfaces as a RuntimeException caused by PlaybackException, and the
        // message is still marked processed.
        RuntimeException thrown = assertThrows(RuntimeException.class, new DispatchTask(new mt(), failing)::run);
        assertTrue(thrown.getCause() instanceof PlaybackException);
        assertTrue(failing.processed);
        assertEquals("Unexpected error delivering message on external thread.",
                ShadowLog.getLogsForTag("ExoPlayerImplInternal").get(0).msg);
    }
}
