package app.ads;

/**
 * Takes one string.
 */
public interface StringSink {
    /**
     * Called once per value; j90 holds one of these as c.
     */
    void a(String value);
}
