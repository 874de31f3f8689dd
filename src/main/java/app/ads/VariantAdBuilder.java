/*
 * Builder for an m3_2 message whose starting instance depends on the variant.
 */
package app.ads;

public final class VariantAdBuilder extends com.google.android.gms.internal.ads.yq<com.google.android.gms.internal.ads.m3_2, VariantAdBuilder> {
    /**
     * Variants 1, 2 and 3 start from the xn, lo and bp defaults; any other value, such as 0, uses
     * m3_2.w().
     */
    public VariantAdBuilder(int variant) {
        // The variant selects which default message the builder starts from.
        super(variant == 1 ? com.google.android.gms.internal.ads.xn.y()
                : variant == 2 ? com.google.android.gms.internal.ads.lo.y()
                : variant == 3 ? com.google.android.gms.internal.ads.bp.A()
                : com.google.android.gms.internal.ads.m3_2.w());
    }
}
