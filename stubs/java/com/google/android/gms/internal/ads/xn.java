// Stand-in for one of the ads SDK's protobuf messages (no fields set).
package com.google.android.gms.internal.ads;

public final class xn implements yq.Message {
    private static final xn DEFAULT = new xn();

    public static xn y() {
        return DEFAULT;
    }

    @Override
    public Object copy() {
        return new xn();
    }
}
