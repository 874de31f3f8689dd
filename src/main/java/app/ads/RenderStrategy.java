package app.ads;

/**
 * Renders an ad response of a session, if it can.
 */
public interface RenderStrategy<T> {
    PendingResult<T> renderAd(SessionInfo session, com.google.android.gms.internal.ads.ug_2 response);

    /**
     * Answers for the same session and response pair that renderAd takes.
     */
    boolean canRender(SessionInfo session, com.google.android.gms.internal.ads.ug_2 response);
}
