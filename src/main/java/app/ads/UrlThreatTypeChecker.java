/*
 * Accepts the integers 0 through 9, each tied to one threat-type constant in cs, and rejects all
 * others; INSTANCE is a shared instance that holds no state.
 */
package app.ads;

public final class UrlThreatTypeChecker implements IntValueChecker {
public static final IntValueChecker INSTANCE = new UrlThreatTypeChecker();
@Override
public final boolean isKnownThreatType(int threatType) {
// A listed code returns true when its constant is non-null, so 2 checks URL_MALWARE; 10 or -1
// reach default and return false.
switch (threatType) {
case 0:
return com.google.android.gms.internal.ads.cs.UNKNOWN != null;
case 1:
return com.google.android.gms.internal.ads.cs.URL_PHISHING != null;
case 2:
return com.google.android.gms.internal.ads.cs.URL_MALWARE != null;
case 3:
return com.google.android.gms.internal.ads.cs.URL_UNWANTED != null;
case 4:
return com.google.android.gms.internal.ads.cs.CLIENT_SIDE_PHISHING_URL != null;
case 5:
return com.google.android.gms.internal.ads.cs.CLIENT_SIDE_MALWARE_URL != null;
case 6:
return com.google.android.gms.internal.ads.cs.DANGEROUS_DOWNLOAD_RECOVERY != null;
case 7:
return com.google.android.gms.internal.ads.cs.DANGEROUS_DOWNLOAD_WARNING != null;
case 8:
return com.google.android.gms.internal.ads.cs.OCTAGON_AD != null;
case 9:
return com.google.android.gms.internal.ads.cs.OCTAGON_AD_SB_MATCH != null;
default:
return false;
}
}
}
