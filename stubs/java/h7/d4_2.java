// Stand-in for the measurement SDK's start-up settings: the SDK version f and the start-up parameters g.
package h7;

import b7.c1_2;

public class d4_2 {
    public final long f;
    public final c1_2 g;

    public d4_2(long f, c1_2 g) {
        this.f = f;
        this.g = g;
    }
}
