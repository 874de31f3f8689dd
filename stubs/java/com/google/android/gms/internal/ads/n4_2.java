// Stand-in for the ads SDK's remote ad listener that takes failure details through y2.
package com.google.android.gms.internal.ads;

public interface n4_2 {
    void y2(app.ads.ErrorDetails error);
}
