// Stand-in for the ads SDK's custom-render listener: the app renders the request itself.
package com.google.android.gms.internal.ads;

public interface r6_2 {
    void onCustomRender(app.ads.CustomRenderRequest request);
}
