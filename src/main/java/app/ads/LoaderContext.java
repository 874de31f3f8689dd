package app.ads;

/**
 * The key of the encoded names and the class loader that resolves them.
 */
public final class LoaderContext {
    /**
     * The array is kept, not copied, so changes made by the caller show here.
     */
    public final byte[] key;
    public final ClassLoader classLoader;

    public LoaderContext(byte[] key, ClassLoader classLoader) {
        this.key = key;
        this.classLoader = classLoader;
    }
}
