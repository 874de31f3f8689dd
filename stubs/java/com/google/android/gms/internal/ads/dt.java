// Stand-in for the ads SDK's reflective method lookup; it decrypts nothing: names pass through, and a missing key is a DecodeException.
package com.google.android.gms.internal.ads;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

import app.ads.DecodeException;
import app.ads.LoaderContext;

public class dt {
    public final LoaderContext a;
    public final String b;
    public final String c;
    public volatile Method d;
    public final Class<?>[] e;
    public final CountDownLatch f = new CountDownLatch(1);

    public dt(LoaderContext context, String className, String methodName, Class<?>... parameterTypes) {
        this.a = context;
        this.b = className;
        this.c = methodName;
        this.e = parameterTypes;
    }

    public String a(byte[] key, String name) throws DecodeException, UnsupportedEncodingException {
        if (key == null || key.length == 0) {
            throw new DecodeException("No key for " + name);
        }
        return name;
    }
}
