package app.dispatch;

/**
 * A transport: the Uri it delivers to (h) and the delivery of one measurement (n).
 */
public interface y_2 {
    android.net.Uri h();

    void n(o_2 measurement);
}
