// Stand-in for the ads SDK's remote custom-template ad.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface h7_2 {
    String getTemplateId() throws RemoteException;
}
