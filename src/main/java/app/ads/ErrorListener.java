package app.ads;

/**
 * Receives the error of a failed ad load.
 */
public interface ErrorListener {
    /**
     * AdFailureRelay holds one of these for each failed load it relays.
     */
    void H(ErrorDetails error);
}
