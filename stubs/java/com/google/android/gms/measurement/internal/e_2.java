// Stand-in for the measurement SDK's remote service.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

import h7.y5_2;

public interface e_2 {
    void R0(y5_2 appInfo) throws RemoteException;
}
