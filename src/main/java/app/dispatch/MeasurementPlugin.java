package app.dispatch;

/**
 * A measurement plugin, run on each measurement before it is delivered.
 */
public interface MeasurementPlugin {
    /**
     * Takes no arguments and returns void, so this call cannot stop delivery.
     */
    void zza();
}
