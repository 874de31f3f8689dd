// Stand-in for the ads SDK's render stages.
package com.google.android.gms.internal.ads;

public enum fh_2 {
    CUSTOM_RENDER_SYN,
    CUSTOM_RENDER_ACK
}
