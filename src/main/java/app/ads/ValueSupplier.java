package app.ads;

/**
 * Supplies a value on each get(). A factory that only builds through its static create method
 * keeps the default, which has nothing to supply.
 */
public interface ValueSupplier<T> {
    default T get() {
        // The message names the concrete class, which shows which supplier has no get().
        throw new UnsupportedOperationException(getClass().getName() + " supplies no instance");
    }
}
