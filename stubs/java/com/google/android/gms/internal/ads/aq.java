// Stand-in for the ads SDK's module of several variants.
package com.google.android.gms.internal.ads;

public class aq {
    public final int variant;

    public aq(int variant) {
        this.variant = variant;
    }
}
