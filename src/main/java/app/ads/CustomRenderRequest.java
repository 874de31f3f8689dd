package app.ads;

/**
 * What the app's custom renderer gets: the listeners to report to, the base URL and the content.
 */
public class CustomRenderRequest {
    /**
     * Fixed at construction; CustomRenderTask passes this same request on and returns it.
     */
    public final StageBundle listeners;
    public final String baseUrl;
    public final String content;

    public CustomRenderRequest(StageBundle listeners, String baseUrl, String content) {
        this.listeners = listeners;
        this.baseUrl = baseUrl;
        this.content = content;
    }
}
