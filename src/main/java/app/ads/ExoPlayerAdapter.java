package app.ads;

/**
 * A media player adapter; errorListener is told of its errors, and may be absent.
 */
public class ExoPlayerAdapter {
    /**
     * May be null, so check it before reporting an error.
     */
    public ExoPlayerErrorListener errorListener;

    public ExoPlayerAdapter(ExoPlayerErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}
