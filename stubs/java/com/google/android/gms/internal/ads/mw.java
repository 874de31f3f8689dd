// Stand-in for the ads SDK's ad loader: c is the target that reloads it.
package com.google.android.gms.internal.ads;

public class mw {
    public Object c;

    public mw() {
    }
}
