// Stand-in for the ads SDK's class of several variants; variant 7 is the placeholder ExtractorOutput that accepts no tracks.
package com.google.android.gms.internal.ads;

import app.ads.ExtractorOutput;
import app.ads.SeekMap;

public class bq implements ExtractorOutput {
    public final int variant;

    public bq(int variant) {
        this.variant = variant;
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public pu track(int id, int type) {
        throw new UnsupportedOperationException();
    }
}
