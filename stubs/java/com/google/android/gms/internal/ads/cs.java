// Stand-in for the ads SDK's Safe Browsing threat types, numbered 0 to 9 in this order.
package com.google.android.gms.internal.ads;

public enum cs {
    UNKNOWN,
    URL_PHISHING,
    URL_MALWARE,
    URL_UNWANTED,
    CLIENT_SIDE_PHISHING_URL,
    CLIENT_SIDE_MALWARE_URL,
    DANGEROUS_DOWNLOAD_RECOVERY,
    DANGEROUS_DOWNLOAD_WARNING,
    OCTAGON_AD,
    OCTAGON_AD_SB_MATCH
}
