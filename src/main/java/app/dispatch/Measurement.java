package app.dispatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One measurement (hit): its manager a, whether it has been submitted (c), the transports k it is
 * delivered to, and its data objects by class.
 */
public class Measurement {
    public final MeasurementManager a;
    public boolean c;
    public final List<MeasurementTransport> k = new ArrayList<>();
    /**
     * Holds one object per class, so repeated calls with the same class return the same object.
     */
    private final Map<Class<?>, Object> data = new HashMap<>();

    public Measurement(MeasurementManager a) {
        this.a = a;
    }

    /** The data object of the given class, made (through its no-argument constructor) on first use. */
    public <T> T a(Class<T> type) {
        Object value = data.get(type);
        // A null is never stored, so null here means the object is not made yet.
        if (value == null) {
            try {
                // The class needs an accessible no-argument constructor; otherwise the reflection
                // error is wrapped in IllegalArgumentException.
                value = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot make " + type.getName(), e);
            }
            data.put(type, value);
        }
        return type.cast(value);
    }
}
