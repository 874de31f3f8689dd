// Stand-in for an ads SDK receiver of ej events: s hands one on, and the receiver keeps it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class rk {
    public final List<ej> events = new ArrayList<>();

    public static void s(rk receiver, ej event) {
        receiver.events.add(event);
    }
}
