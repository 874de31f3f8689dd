// Stand-in for the ads SDK's immutable byte string.
package com.google.android.gms.internal.ads;

public final class lq {
    public static final lq b = new lq(new byte[0]);

    private final byte[] bytes;

    public lq(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
