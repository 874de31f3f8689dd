// Stand-in for an ads SDK adapter listener wrapper: d is the listener told of a failed load.
package com.google.android.gms.internal.ads;

import app.ads.ErrorListener;

public class lg_2 {
    public final ErrorListener d;

    public lg_2(ErrorListener d) {
        this.d = d;
    }
}
