// Stand-in for the ads SDK's remote ad listener that takes failure details through n0.
package com.google.android.gms.internal.ads;

public interface wb_2 {
    void n0(app.ads.ErrorDetails error);
}
