package app.ads;

/**
 * Writes the flag values out; persistAsync() returns the future of the write.
 */
public final class FlagPersister {
    public interface Store {
        /**
         * Returns at once; the write may finish later.
         */
        Object persistAsync();
    }

    public final Store store;

    public FlagPersister(Store store) {
        this.store = store;
    }
}
