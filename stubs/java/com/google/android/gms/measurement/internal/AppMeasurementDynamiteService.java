// Stand-in for the measurement SDK's dynamite service entry: a is the measurement it serves.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public final l_2 a;

    public AppMeasurementDynamiteService(l_2 a) {
        this.a = a;
    }
}
