/*
 * Supplies the pending result for one ad signal type.
 */
package app.ads;

public interface FutureProvider<S extends AdSignal<?>> {
    PendingResult<S> getFuture();
}
