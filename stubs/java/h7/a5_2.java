// Stand-in for the measurement SDK's service connection: a is set while connecting, c is the client it connects.
package h7;

import com.google.android.gms.measurement.internal.o_2;

public class a5_2 {
    public boolean a;
    public final o_2 c;

    public a5_2(o_2 c) {
        this.c = c;
    }
}
