package app.ads;

import java.util.concurrent.Callable;

/**
 * The first stage of a custom render: hands the request to the app's custom renderer.
 */
public class CustomRenderTask implements Callable<Object> {
    public final AdRenderer renderer;
    public final CustomRenderRequest request;

    public CustomRenderTask(AdRenderer renderer, CustomRenderRequest request) {
        this.renderer = renderer;
        this.request = request;
    }

    @Override
    public Object call() {
        ((com.google.android.gms.internal.ads.r6_2) renderer.requestSource).onCustomRender(request);
        // The request is returned as is, so the next stage gets the same object the renderer saw.
        return request;
    }
}
