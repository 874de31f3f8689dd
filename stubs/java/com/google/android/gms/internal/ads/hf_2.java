// Stand-in for the ads SDK's reload target: it takes the callback of the loader it reloads.
package com.google.android.gms.internal.ads;

import app.ads.ReloadCallback;

public interface hf_2 {
    void h(ReloadCallback callback);
}
