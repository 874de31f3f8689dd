// Stand-in for the measurement SDK's utilities: permission, manifest and app-id checks, and results to remote receivers.
package com.google.android.gms.measurement.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import b7.w0_2;

public class r_2 extends n_2 {
    public r_2(l_2 a) {
        super(a);
    }

    /** Whether faster debug logging is on for the package (system property debug.firebase.analytics.app). */
    public boolean T(String packageName) {
        return packageName != null && packageName.equals(System.getProperty("debug.firebase.analytics.app"));
    }

    public boolean S(String permission) {
        return a.a.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean Y(Context context) {
        return enabled(context, "com.google.android.gms.measurement.AppMeasurementReceiver", false);
    }

    public static boolean Z(Context context) {
        return enabled(context, "com.google.android.gms.measurement.AppMeasurementService", true);
    }

    private static boolean enabled(Context context, String className, boolean service) {
        ComponentName name = new ComponentName(context, className);
        try {
            PackageManager pm = context.getPackageManager();
            return service ? pm.getServiceInfo(name, 0).enabled : pm.getReceiverInfo(name, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the app ids differ from the stored ones: the GMP ids when both are known, else the ads ids. */
    public boolean a0(String gmpAppId, String storedGmpAppId, String adsAppId, String storedAdsAppId) {
        if (!TextUtils.isEmpty(gmpAppId) && !TextUtils.isEmpty(storedGmpAppId)) {
            return !gmpAppId.equals(storedGmpAppId);
        }
        if (!TextUtils.isEmpty(storedGmpAppId)) {
            return true;
        }
        return !TextUtils.isEmpty(storedAdsAppId) && !storedAdsAppId.equals(adsAppId);
    }

    /** Hands value to the receiver under "r". */
    public void I(w0_2 receiver, long value) {
        Bundle result = new Bundle();
        result.putLong("r", value);
        try {
            receiver.W(result);
        } catch (RemoteException e) {
            a.m().f.b("Error returning long value to wrapper", e);
        }
    }
}
