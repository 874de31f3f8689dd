// Stand-in for the ads SDK's event emitter.
package com.google.android.gms.internal.ads;

public interface be_2 {
    void a(Object message);
}
