package app.ads;

import java.io.ByteArrayOutputStream;

import com.google.android.gms.internal.ads.lq;

/**
 * A byte stream whose content a() hands back as a byte string.
 */
public class ByteStringOutput extends ByteArrayOutputStream {
    public ByteStringOutput(int initialCapacity) {
        super(initialCapacity);
    }

    public lq a() {
        // Each call copies the bytes written so far into a new byte string.
        return new lq(toByteArray());
    }
}
