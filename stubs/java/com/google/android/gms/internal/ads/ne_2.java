// Stand-in for a remote ads object with a no-argument remote call.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ne_2 {
    void j() throws RemoteException;
}
