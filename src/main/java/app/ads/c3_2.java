package app.ads;

/**
 * Receives a count read under its source's lock.
 */
public interface c3_2 {
    /**
     * Takes the count by value, so later changes at the source are not seen.
     */
    void a(int count);
}
