// Stand-in for the measurement SDK's app info sent to its service: package a, consent settings M, and the default event parameters.
package h7;

import android.os.Bundle;

public class y5_2 {
    public final String a;
    public final String M;
    public Bundle parameters;

    public y5_2(String a, String M) {
        this.a = a;
        this.M = M;
    }
}
