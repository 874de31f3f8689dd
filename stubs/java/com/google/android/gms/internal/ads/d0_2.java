// Stand-in for an ads SDK counter: d is the count, guarded by lock c.
package com.google.android.gms.internal.ads;

public class d0_2 {
    public final Object c = new Object();
    public int d;
}
