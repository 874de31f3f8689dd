package app.ads;

/**
 * Merges two strings into one.
 */
public abstract class StringMerger {
    /**
     * Subclasses decide how the two combine and what null arguments yield.
     */
    public abstract String merge(String first, String second);
}
