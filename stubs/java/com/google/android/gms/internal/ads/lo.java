// Stand-in for one of the ads SDK's protobuf messages (no fields set).
package com.google.android.gms.internal.ads;

public final class lo implements yq.Message {
    private static final lo DEFAULT = new lo();

    public static lo y() {
        return DEFAULT;
    }

    @Override
    public Object copy() {
        return new lo();
    }
}
