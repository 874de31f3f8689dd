package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Flag values by key; the reader answers a flag's value, or its default when none is held.
 */
public final class FlagConfig {
    public static final FlagConfig INSTANCE = new FlagConfig();

    public interface Reader {
        <T> T read(AdFlag<T> flag);
    }

    public final Map<String, Object> values = new ConcurrentHashMap<>();

    /**
     * Volatile, so a replaced reader is seen by every thread at once.
     */
    public volatile Reader reader = new Reader() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T read(AdFlag<T> flag) {
            Object value = values.get(flag.key);
            // The map cannot hold null values, so a missing value always means the default.
            return value != null ? (T) value : flag.defaultValue;
        }
    };
}
