// Stand-in for the ads SDK's creative report message: the images added to it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class gs implements yq.Message {
    public final List<bs> images = new ArrayList<>();

    public static void I(gs report, bs image) {
        report.images.add(image);
    }

    @Override
    public Object copy() {
        gs copy = new gs();
        copy.images.addAll(images);
        return copy;
    }
}
