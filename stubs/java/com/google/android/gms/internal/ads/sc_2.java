// Stand-in for the ads SDK's media player view, which keeps the errors its player adapter reports.
package com.google.android.gms.internal.ads;

import app.ads.ExoPlayerErrorListener;

import java.util.ArrayList;
import java.util.List;

public class sc_2 implements ExoPlayerErrorListener {
    public final List<String> errors = new ArrayList<>();

    public void h(String what, String message) {
        errors.add(what + ": " + message);
    }
}
