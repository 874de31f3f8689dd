// Stand-in for the ads SDK's ad view configuration.
package com.google.android.gms.internal.ads;

public class vd_2 {
}
