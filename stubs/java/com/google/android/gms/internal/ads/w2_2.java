// Stand-in for the ads SDK's tri-state value.
package com.google.android.gms.internal.ads;

public enum w2_2 {
    ENUM_TRUE
}
