package app.ads;

/**
 * Holds the mediation adapter initializer b.
 */
public class ux {
    /**
     * Fixed at construction and stored as given, without a null check.
     */
    public final AdapterInitializer b;

    public ux(AdapterInitializer b) {
        this.b = b;
    }
}
