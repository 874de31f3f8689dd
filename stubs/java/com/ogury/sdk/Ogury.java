// Stand-in for Ogury's SDK entry point: keeps the configuration it was started with.
package com.ogury.sdk;

public final class Ogury {
    public static OguryConfiguration configuration;

    private Ogury() {
    }

    public static void start(OguryConfiguration configuration) {
        Ogury.configuration = configuration;
    }
}
