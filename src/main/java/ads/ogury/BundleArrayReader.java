/*
 * Reads an array stored as a Serializable in the wrapped Bundle, returning an empty array of the
 * given class when the key holds nothing.
 */
package ads.ogury;

import android.os.Bundle;

import java.io.Serializable;
import java.lang.reflect.Array;

public class BundleArrayReader {
    public Bundle bundle;

    public BundleArrayReader(Bundle bundle) {
        this.bundle = bundle;
    }

    public <T> T[] getSerializableArray(String key, Class<T> clazz) {
        Serializable rawValue = bundle.getSerializable(key);
        if (rawValue != null) {
            return (T[]) rawValue;
        }
        // return an empty array if needed.
        return (T[]) Array.newInstance(clazz, 0);
    }
}
