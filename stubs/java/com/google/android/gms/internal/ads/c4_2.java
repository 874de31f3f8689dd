// Stand-in for the ads SDK's ad WebView factory: d creates a WebView with the factory's settings.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class c4_2 {
    public final g9_2 settings;

    public c4_2(Context context, g9_2 settings) {
        this.settings = settings;
    }

    public Object d(Context context, boolean flag) {
        return new ra_2(context, settings);
    }
}
