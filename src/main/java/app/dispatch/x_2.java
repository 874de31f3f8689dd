package app.dispatch;

/**
 * A measurement plugin, run on each measurement before it is delivered.
 */
public interface x_2 {
    void zza();
}
