package app.ads;

/**
 * Takes a loaded result.
 */
public interface c50 {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    void e(c60 result);
}
