// Stand-in for the ads SDK's holder of the WebView a creative is shown in.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class u8_2 {
    public final WebView a;

    public u8_2(WebView a) {
        this.a = a;
    }
}
