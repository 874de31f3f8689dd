/*
 * Checks AdRenderer in its two modes: native rendering, which submits a render task to an
 * executor, and custom rendering, which hands a request to an external renderer and records a
 * syn/ack pair on a stage tracker. The factory field records the config and view module it
 * receives into seen and returns a component whose ad is the fixed ad and whose listeners come
 * from the listeners bundle.
 */
package app.ads;

import static org.junit.Assert.*;

import com.google.android.gms.internal.ads.*;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRendererTest {
    private final RenderedAd ad = new RenderedAd();
    private final List<Object> seen = new ArrayList<>();
    private final StageBundle listeners = new StageBundle(new AdClickListener(), new AdImpressionListener(),
            new AdOverlayListener(), new AdRequestListener(), new AdMetadataListener());
    private final RenderComponentFactory factory = (config, viewModule) -> {
        seen.add(config);
        seen.add(viewModule);
        return new RenderComponentImpl(of(listeners.clickListener), of(listeners.impressionListener),
                of(listeners.overlayListener), of(listeners.requestListener), of(listeners.metadataListener)) {
            public RenderedAd getAd() { return ad; }
        };
    };

    /**
     * Wraps a fixed value in a ValueSupplier that returns the same object on every get.
     */
    private static <T> ValueSupplier<T> of(T value) {
        return new ValueSupplier<T>() {
            public T get() { return value; }
        };
    }

    /**
     * The constructor taking a context and a renderer is the custom mode; its executor here runs
     * each task inline.
     */
    private AdRenderer custom(r6_2 renderer, StageTracker tracker) {
        return new AdRenderer(RuntimeEnvironment.getApplication(), factory, tracker, new TaskExecutor(Runnable::run), renderer);
    }

    @Test
    public void canRenderChecksWhatEachVariantNeeds() {
        ug_2 response = new ug_2(new ArrayList<>(), new xg_2("content", "base"));
        NativeRenderer approves = (s, r) -> true;
        // Native mode needs a non-null config in the request details and approval from the native
        // renderer; dropping either gives false.
        assertTrue(new AdRenderer(factory, approves, null, null, null).canRender(new SessionInfo(new RequestDetails("cfg")), response));
        assertFalse(new AdRenderer(factory, approves, null, null, null).canRender(new SessionInfo(new RequestDetails(null)), response));
        assertFalse(new AdRenderer(factory, (s, r) -> false, null, null, null).canRender(new SessionInfo(new RequestDetails("cfg")), response));

        SessionInfo session = new SessionInfo(null);
        r6_2 renderer = request -> { };
        // Custom mode needs a renderer and a response whose xg_2 is present with non-null content.
        assertTrue(custom(renderer, null).canRender(session, response));
        assertFalse(custom(null, null).canRender(session, response));
        assertFalse(custom(renderer, null).canRender(session, new ug_2(null, null)));
        assertFalse(custom(renderer, null).canRender(session, new ug_2(null, new xg_2(null, "base"))));
    }

    @Test
    public void nativeRenderSubmitsARenderTaskThatReturnsTheAd() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        SessionInfo session = new SessionInfo(null);
        ug_2 response = new ug_2(new ArrayList<>(), null);
        PendingResult<?> result = new AdRenderer(factory, (s, r) -> true, null, null, new TaskExecutor(queued::add)).renderAd(session, response);
        // The task sits in queued until the test runs it, so the result is not done yet.
        assertFalse(result.isDone());
        queued.get(0).run();
        assertSame(ad, result.get());
        bb_2 config = (bb_2) seen.get(0);
        assertSame(session, config.a);
        assertSame(response, config.b);
    }

    @Test
    public void customRenderHandsTheRequestToTheRendererThenAcknowledgesWithTheAd() throws Exception {
        List<CustomRenderRequest> requests = new ArrayList<>();
        StageTracker tracker = new StageTracker();
        vg_2 item = new vg_2();
        PendingResult<?> result = custom(requests::add, tracker).renderAd(new SessionInfo(null), new ug_2(Arrays.asList(item), new xg_2("content", "base")));
        assertSame(ad, result.get());
        CustomRenderRequest request = requests.get(0);
        // xg_2 takes content first and base second, while the request exposes them as baseUrl and
        // content.
        assertEquals(Arrays.asList("base", "content"), Arrays.asList(request.baseUrl, request.content));
        assertSame(listeners.overlayListener, request.listeners.overlayListener);
        assertSame(listeners.metadataListener, request.listeners.metadataListener);
        // The view module handed to the factory carries the response's first item.
        assertSame(item, ((ViewModule) seen.get(1)).item);
        // The tracker first gets CUSTOM_RENDER_SYN with a future of the request, then
        // CUSTOM_RENDER_ACK with the very result returned to the caller.
        assertEquals(fh_2.CUSTOM_RENDER_SYN, tracker.events.get(0).stage);
        assertSame(request, tracker.events.get(0).result.get());
        assertEquals(fh_2.CUSTOM_RENDER_ACK, tracker.events.get(1).stage);
        assertSame(result, tracker.events.get(1).result);
    }
}
