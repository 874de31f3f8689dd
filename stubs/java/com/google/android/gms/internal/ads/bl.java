// Stand-in for the ads SDK's initialization listener.
package com.google.android.gms.internal.ads;

import app.ads.AdStatus;

public interface bl {
    void zza(AdStatus status);
}
