// Stand-in for the measurement SDK's consent types.
package com.google.android.gms.measurement.internal;

public enum a_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
