// Stand-in for the analytics library's client-info hit data: client id, ad id and ad-tracking setting.
package com.google.android.gms.internal.gtm;

public class zzbg {
    private String clientId;
    private String adId;
    private String adTracking;

    public String zze() {
        return clientId;
    }

    public void zzj(String value) {
        clientId = value;
    }

    public String zzd() {
        return adId;
    }

    public void zzi(String value) {
        adId = value;
    }

    public void zzh(String value) {
        adTracking = value;
    }
}
