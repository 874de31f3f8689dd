package app.ads;

/**
 * A named flag with its default value; getValue() reads it through FlagConfig.
 */
public final class AdFlag<T> {
    public final String key;
    public final T defaultValue;

    public AdFlag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public T getValue() {
        // Goes through the current reader, so a reader swapped into FlagConfig applies at once.
        return FlagConfig.INSTANCE.reader.read(this);
    }
}
