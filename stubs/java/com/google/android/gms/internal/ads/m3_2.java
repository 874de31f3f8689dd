// Stand-in for one of the ads SDK's protobuf messages (no fields set).
package com.google.android.gms.internal.ads;

public final class m3_2 implements yq.Message {
    private static final m3_2 DEFAULT = new m3_2();

    public static m3_2 w() {
        return DEFAULT;
    }

    @Override
    public Object copy() {
        return new m3_2();
    }
}
