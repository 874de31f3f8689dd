// Stand-in for the ads SDK's render-stage event: the stage and its pending result.
package com.google.android.gms.internal.ads;

import app.ads.PendingResult;

public class eh_2 {
    public final fh_2 stage;
    public final PendingResult<?> result;

    public eh_2(fh_2 stage, PendingResult<?> result) {
        this.stage = stage;
        this.result = result;
    }
}
