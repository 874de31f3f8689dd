package app.ads;

/**
 * Renders native ads; tells whether it can render a response.
 */
public interface NativeRenderer {
    /**
     * Returns false for a response this renderer cannot render.
     */
    boolean canRender(SessionInfo session, com.google.android.gms.internal.ads.ug_2 response);
}
