// Stand-in for the ads SDK's remote ad listener that takes only a failure code.
package com.google.android.gms.internal.ads;

public interface z1_2 {
    void q(int code);
}
