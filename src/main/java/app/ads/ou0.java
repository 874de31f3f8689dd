package app.ads;

import java.io.ByteArrayOutputStream;

import com.google.android.gms.internal.ads.lq;

/**
 * A byte stream whose content a() hands back as a byte string.
 */
public class ou0 extends ByteArrayOutputStream {
    public ou0(int initialCapacity) {
        super(initialCapacity);
    }

    public lq a() {
        return new lq(toByteArray());
    }
}
