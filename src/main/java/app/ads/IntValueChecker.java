package app.ads;

/**
 * Tells whether an int is the number of a known enum value.
 */
public interface IntValueChecker {
    /**
     * False for any value without a known enum constant.
     */
    boolean isKnownThreatType(int value);
}
