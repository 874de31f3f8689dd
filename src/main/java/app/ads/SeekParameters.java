/*
 * Immutable pair of non-negative seek tolerances before and after a requested position, compared
 * by value; EXACT allows no tolerance in either direction.
 */
package app.ads;

public final class SeekParameters {

    public static final SeekParameters EXACT = new SeekParameters(0, 0);

    static {
        new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
        new SeekParameters(Long.MAX_VALUE, 0);
        new SeekParameters(0, Long.MAX_VALUE);
    }

    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    /**
     * @param toleranceBeforeUs Tolerance before the requested position. Must be non-negative.
     * @param toleranceAfterUs Tolerance after the requested position. Must be non-negative.
     */
    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        // Each tolerance is tested for non-negativity before any field is assigned.
        com.google.android.gms.internal.ads.c0_2.b(toleranceBeforeUs >= 0);
        com.google.android.gms.internal.ads.c0_2.b(toleranceAfterUs >= 0);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        SeekParameters o = (SeekParameters) other;
        // Two instances are equal exactly when both tolerances match, whatever their identity.
        return toleranceBeforeUs == o.toleranceBeforeUs && toleranceAfterUs == o.toleranceAfterUs;
    }

    @Override
    public int hashCode() {
        // Each long is cut to its low 32 bits: EXACT hashes to 0, while (Long.MAX_VALUE, 0) gives
        // 31 * -1 + 0 = -31. Equal objects still hash alike.
        int result = (int) toleranceBeforeUs;
        result = 31 * result + (int) toleranceAfterUs;
        return result;
    }

}
