package app.dispatch;

/**
 * A transport: the Uri it delivers to (h) and the delivery of one measurement (n).
 */
public interface MeasurementTransport {
    android.net.Uri h();

    /**
     * Receives the whole Measurement, including its data objects by class.
     */
    void n(Measurement measurement);
}
