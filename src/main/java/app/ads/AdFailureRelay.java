package app.ads;

/**
 * Hands a failed ad load on to its error listener.
 */
public final class AdFailureRelay {
    /**
     * Set once in the constructor; a relay cannot be pointed at another listener.
     */
    public final ErrorListener listener;

    public AdFailureRelay(ErrorListener listener) {
        this.listener = listener;
    }
}
