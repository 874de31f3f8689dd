// Stand-in for one of the ads SDK's protobuf messages (no fields set).
package com.google.android.gms.internal.ads;

public final class bp implements yq.Message {
    private static final bp DEFAULT = new bp();

    public static bp A() {
        return DEFAULT;
    }

    @Override
    public Object copy() {
        return new bp();
    }
}
