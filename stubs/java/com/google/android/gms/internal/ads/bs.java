// Stand-in for the ads SDK's image message of a creative report: its bytes, encoding and type.
package com.google.android.gms.internal.ads;

public final class bs implements yq.Message {
    public lq bytes = lq.b;
    public boolean png;
    public as type;

    public static yq<bs, Object> w() {
        return new yq<>(new bs());
    }

    public static void A(bs image, lq bytes) {
        image.bytes = bytes;
    }

    /** Marks the image's bytes as PNG, the encoding its screenshots are written in. */
    public static void z(bs image) {
        image.png = true;
    }

    public static void y(bs image, as type) {
        image.type = type;
    }

    @Override
    public Object copy() {
        bs copy = new bs();
        copy.bytes = bytes;
        copy.png = png;
        copy.type = type;
        return copy;
    }
}
