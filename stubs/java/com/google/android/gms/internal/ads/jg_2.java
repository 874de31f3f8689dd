// Stand-in for the ads SDK's adapter wrapper: e holds the ad configuration (bb_2).
package com.google.android.gms.internal.ads;

public class jg_2 {
    public Object e;

    public jg_2() {
    }
}
