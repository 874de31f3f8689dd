// Stand-in for the ads SDK's ad WebView: a plain WebView that keeps its settings.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

public class ra_2 extends WebView {
    public final g9_2 settings;

    public ra_2(Context context, g9_2 settings) {
        super(context);
        this.settings = settings;
    }
}
