// Stand-in for the ads SDK's future helper: reports a failed future under its name.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletionStage;

import runtime.AdServices;

public final class cj {
    private cj() {
    }

    public static void c(Object future, String name) {
        ((CompletionStage<?>) future).whenComplete((value, error) -> {
            if (error != null) {
                AdServices.INSTANCE.appState.reportException(error, name);
            }
        });
    }
}
