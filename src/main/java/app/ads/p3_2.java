package app.ads;

/**
 * A shared counter a.
 */
public final class p3_2 {
    /**
     * Static, so one value is shared across the whole process; starts at 0.
     */
    public static int a;

    private p3_2() {
    }
}
