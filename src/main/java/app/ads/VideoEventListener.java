package app.ads;

/**
 * Told about a video event of an ad.
 */
public interface VideoEventListener {
    /**
     * Takes no event data; a listener only learns that an event happened.
     */
    void handle();
}
