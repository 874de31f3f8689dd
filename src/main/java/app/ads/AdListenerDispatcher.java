package app.ads;

import java.util.Set;

/**
 * The ad's own listener set.
 */
public final class AdListenerDispatcher extends ListenerDispatcher {
    public AdListenerDispatcher(Set<DispatchListener> listeners) {
        // The parent copies the set, so later changes to the caller's set are not seen.
        super(listeners);
    }
}
