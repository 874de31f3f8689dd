package app.ads;

/**
 * Holds the mediation adapter initializer b.
 */
public class ux {
    public final x90 b;

    public ux(x90 b) {
        this.b = b;
    }
}
