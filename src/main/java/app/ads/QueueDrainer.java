/*
 * Keeps items queued for sink; this class itself never takes items off the queue.
 */
package app.ads;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

/**
 * Items waiting for the sink.
 */
public final class QueueDrainer {
    /**
     * ConcurrentLinkedQueue accepts offers from several threads, keeps FIFO order and rejects null
     * items.
     */
    public final Queue<Object> pending = new ConcurrentLinkedQueue<>();
    public final Consumer<Object> sink;

    public QueueDrainer(Consumer<Object> sink) {
        this.sink = sink;
    }
}
