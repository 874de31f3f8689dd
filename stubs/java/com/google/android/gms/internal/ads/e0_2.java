// Stand-in for the ads SDK's error factory: builds the error of a code.
package com.google.android.gms.internal.ads;

import app.ads.ErrorDetails;

public final class e0_2 {
    private e0_2() {
    }

    public static ErrorDetails h(int code, Object message, Object domain) {
        return new ErrorDetails(code);
    }
}
