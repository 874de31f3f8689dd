// Stand-in for the analytics library's ad details: the ad id and the ad-tracking setting.
package com.google.android.gms.internal.gtm;

public class zzbk {
    private final String adId;
    private final String adTracking;

    public zzbk(String adId, String adTracking) {
        this.adId = adId;
        this.adTracking = adTracking;
    }

    public String zza() {
        return adId;
    }

    public String zzb() {
        return adTracking;
    }
}
