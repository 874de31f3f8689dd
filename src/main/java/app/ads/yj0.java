package app.ads;

/**
 * Holds the listener e that a failed load is reported to.
 */
public class yj0 {
    /**
     * Fixed at construction and stored as given, without a null check.
     */
    public final ErrorListener e;

    public yj0(ErrorListener e) {
        this.e = e;
    }
}
