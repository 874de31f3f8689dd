// Stand-in for the ads SDK's protobuf byte string: a leaf of bytes, or a rope joining two strings.
package com.google.android.gms.internal.ads;

public class fr {
    public final byte[] bytes;
    public final fr left;
    public final fr right;

    public fr(byte[] bytes) {
        this.bytes = bytes;
        this.left = null;
        this.right = null;
    }

    public fr(fr left, fr right) {
        this.bytes = null;
        this.left = left;
        this.right = right;
    }
}
