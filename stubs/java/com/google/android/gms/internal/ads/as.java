// Stand-in for the ads SDK's image-type enum of a creative report.
package com.google.android.gms.internal.ads;

public enum as {
    TYPE_CREATIVE
}
