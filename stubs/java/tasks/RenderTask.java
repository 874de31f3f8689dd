// Stand-in for the ads SDK's native render task: it creates the render component and returns its ad.
package tasks;

import java.util.concurrent.Callable;

import app.ads.AdRenderer;
import app.ads.SessionInfo;
import com.google.android.gms.internal.ads.bb_2;
import com.google.android.gms.internal.ads.ug_2;

public class RenderTask implements Callable<Object> {
    private final AdRenderer renderer;
    private final SessionInfo session;
    private final ug_2 response;

    public RenderTask(AdRenderer renderer, SessionInfo session, ug_2 response) {
        this.renderer = renderer;
        this.session = session;
        this.response = response;
    }

    @Override
    public Object call() {
        return renderer.componentFactory.createComponent(new bb_2(session, response, null), null).getAd();
    }
}
