package app.ads;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A set of listeners; dispatch() hands each of them to the consumer.
 */
public class ListenerDispatcher {
    private final Set<DispatchListener> listeners;

    public ListenerDispatcher(Set<DispatchListener> listeners) {
        // A copy-on-write set, so dispatch iterates a snapshot and the caller's later changes do
        // not show.
        this.listeners = new CopyOnWriteArraySet<>(listeners);
    }

    public void dispatch(ItemConsumer<DispatchListener> consumer) {
        for (DispatchListener listener : listeners) {
            consumer.a(listener);
        }
    }
}
