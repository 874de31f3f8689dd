package app.ads;

/**
 * A named flag with its default value; getValue() reads it through FlagConfig.
 */
public final class ef_2<T> {
    public final String key;
    public final T defaultValue;

    public ef_2(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public T getValue() {
        return FlagConfig.INSTANCE.reader.read(this);
    }
}
