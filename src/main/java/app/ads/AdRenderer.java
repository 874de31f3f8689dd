/*
 * Renders an ad in one of two ways, chosen by the constructor used. Variant 0 checks renderability
 * through a native renderer and submits a RenderTask to the executor. Variant 1 builds a render
 * component around a blank View and bundles its five listener kinds with the response's base URL
 * and content. It then runs a two-stage custom render whose result is the component's ad.
 * canRender should return true before renderAd is called, because variant 1 reads renderInfo
 * fields that canRender checks.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import tasks.RenderTask;

import java.util.concurrent.ScheduledExecutorService;

public final class AdRenderer implements RenderStrategy<RenderedAd> {
    // 0 delegates to a native renderer, 1 renders a custom view.
    public final int variant;
    public final RenderComponentFactory componentFactory;

    /**
     * The meaning of these slots depends on the variant: in variant 0, context holds the
     * NativeRenderer and auxFactory holds a ScheduledExecutorService; in variant 1, they hold a
     * Context and the StageTracker.
     */
    public final Object context;
    public final Object auxFactory;
    public final TaskExecutor executor;
    public final Object requestSource;

    @Override
    public final PendingResult renderAd(SessionInfo session, com.google.android.gms.internal.ads.ug_2 response) {
        switch (this.variant) {
            case 0:
                // Variant 0 hands the whole render to RenderTask on the executor and returns its
                // pending result.
                return this.executor.submit(new RenderTask(this, session, response));
            default: {
                Context context = (Context) this.context;
                View view = new View(context);
                com.google.android.gms.internal.ads.vd_2 defaultConfig = ViewDefaults.DEFAULT_CONFIG;
                // Requires response.t to have at least one entry; only the first entry reaches the
                // view module.
                com.google.android.gms.internal.ads.vg_2 firstView = response.t.get(0);
                ViewModule viewModule = new ViewModule(view, defaultConfig, firstView);
                RenderComponent component = this.componentFactory.createComponent(new com.google.android.gms.internal.ads.bb_2(session, response, null), viewModule);
                // The cast assumes the factory returns a RenderComponentImpl; each of its listener
                // providers is read once here.
                RenderComponentImpl componentImpl = (RenderComponentImpl) component;
                AdClickListener clickListener = componentImpl.clickListeners.get();
                AdImpressionListener impressionListener = componentImpl.impressionListeners.get();
                AdOverlayListener overlayListener = componentImpl.overlayListeners.get();
                AdRequestListener requestListener = componentImpl.requestListeners.get();
                AdMetadataListener metadataListener = componentImpl.metadataListeners.get();
                StageBundle listeners = new StageBundle(clickListener, impressionListener, overlayListener, requestListener, metadataListener);
                com.google.android.gms.internal.ads.xg_2 renderInfo = response.r;
                // renderInfo must be non-null; canRender checks this and that content a is
                // non-null, but it does not check the base URL.
                String baseUrl = renderInfo.b;
                String content = renderInfo.a;
                CustomRenderRequest renderRequest = new CustomRenderRequest(listeners, baseUrl, content);
                StageTracker tracker = (StageTracker) this.auxFactory;
                // Runs the CUSTOM_RENDER_SYN stage on the executor first. CUSTOM_RENDER_ACK is
                // then chained after the current event, with the component's ad as input.
                StageBundle stage = Stages.start(new CustomRenderTask(this, renderRequest), this.executor,
                        com.google.android.gms.internal.ads.fh_2.CUSTOM_RENDER_SYN, tracker);
                com.google.android.gms.internal.ads.fh_2 ackEvent = com.google.android.gms.internal.ads.fh_2.CUSTOM_RENDER_ACK;
                com.google.android.gms.internal.ads.eh_2 currentEvent = stage.currentEvent();
                return ((EventTracker) stage.tracker).begin(ackEvent, currentEvent)
                        .withInput(com.google.android.gms.internal.ads.cl.b(component.getAd())).build();
            }
        }
    }

    public AdRenderer(RenderComponentFactory componentFactory, NativeRenderer context, ListenerRegistry requestSource, ScheduledExecutorService auxFactory, TaskExecutor executor) {
        this.variant = 0;
        this.componentFactory = componentFactory;
        this.context = context;
        this.requestSource = requestSource;
        this.auxFactory = auxFactory;
        this.executor = executor;
    }

    public AdRenderer(Context context, RenderComponentFactory componentFactory, StageTracker auxFactory, TaskExecutor executor, com.google.android.gms.internal.ads.r6_2 requestSource) {
        this.variant = 1;
        this.context = context;
        this.componentFactory = componentFactory;
        this.auxFactory = auxFactory;
        this.executor = executor;
        this.requestSource = requestSource;
    }

    @Override
    public final boolean canRender(SessionInfo session, com.google.android.gms.internal.ads.ug_2 response) {
        int variant = this.variant;
        boolean result = false;
        switch (variant) {
            case 0:
                // Short-circuits, so the native renderer is asked only when the request details
                // carry a config.
                return ((RequestDetails) session.request.details).getConfig() != null
                        && ((NativeRenderer) this.context).canRender(session, response) ? true : result;
            default:
                // Variant 1 needs both a request source and custom render content; for example, a
                // response with r.a set but no request source is rejected.
                if (this.requestSource != null) {
                    com.google.android.gms.internal.ads.xg_2 renderInfo = response.r;
                    if (renderInfo != null && renderInfo.a != null) {
                        result = true;
                    }
                }
                return result;
        }
    }
}
