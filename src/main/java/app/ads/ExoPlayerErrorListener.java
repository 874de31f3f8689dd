package app.ads;

/**
 * The error listener of a media player adapter.
 */
public interface ExoPlayerErrorListener {
}
