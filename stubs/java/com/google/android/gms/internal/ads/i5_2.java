// Stand-in for the ads SDK's remote ad listener that takes failure details through X2.
package com.google.android.gms.internal.ads;

public interface i5_2 {
    void X2(app.ads.ErrorDetails error);
}
