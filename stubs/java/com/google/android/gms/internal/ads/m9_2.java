// Stand-in for the ads SDK's remote mediation listener: e reports that the ad loaded.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface m9_2 {
    void e() throws RemoteException;
}
