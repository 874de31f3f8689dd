// Stand-in for the ads SDK's message holder: b is the parameter map, c its handler.
package com.google.android.gms.internal.ads;

public class o6_2 {
    public Object b;
    public Object c;

    public o6_2() {
    }
}
