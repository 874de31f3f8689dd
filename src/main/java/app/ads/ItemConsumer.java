package app.ads;

/**
 * Calls one listener; a listener set hands each of its listeners to a().
 */
public interface ItemConsumer<T> {
    /**
     * Called once per listener, in the set's iteration order.
     */
    void a(T item);
}
