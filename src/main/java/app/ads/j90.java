package app.ads;

/**
 * Holds the sink c that a value is handed to.
 */
public class j90 {
    /**
     * Fixed at construction and stored as given, without a null check.
     */
    public final StringSink c;

    public j90(StringSink c) {
        this.c = c;
    }
}
