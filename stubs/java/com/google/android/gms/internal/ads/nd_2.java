// Stand-in for the ads SDK's mediation adapter wrapper: b holds its remote listener, d its loaded ad.
package com.google.android.gms.internal.ads;

public class nd_2 {
    public Object b;
    public Object d;

    public nd_2() {
    }
}
