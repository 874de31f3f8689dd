package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The video listeners of an ad; dispatch hands each of them, in order, to the consumer.
 */
public class VideoEventEmitter {
    private final List<VideoEventListener> listeners;

    public VideoEventEmitter(Collection<? extends VideoEventListener> listeners) {
        // The listeners are copied here, so later changes to the given collection never reach
        // dispatch.
        this.listeners = new ArrayList<>(listeners);
    }

    public void dispatch(ItemConsumer<VideoEventListener> consumer) {
        // Listeners are handed over in their construction order, one call each.
        for (VideoEventListener listener : listeners) {
            consumer.a(listener);
        }
    }
}
