// Stand-in for the measurement SDK's local store of records not yet handed to the service.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

public class h_2 extends n_2 {
    public final List<Object> records = new ArrayList<>();

    public h_2(l_2 a) {
        super(a);
    }

    /** Deletes every record. */
    public void i() {
        records.clear();
    }

    /** Deletes the records the service now holds; true if there were any. */
    public boolean j() {
        boolean any = !records.isEmpty();
        records.clear();
        return any;
    }
}
