package app.ads;

/**
 * Forwards an ad's events to its listener.
 */
public interface EventForwarder extends ListenerNotifier {
    /**
     * Adds failure reporting to the plain notification of ListenerNotifier.
     */
    void onFailure(ErrorDetails error);
}
