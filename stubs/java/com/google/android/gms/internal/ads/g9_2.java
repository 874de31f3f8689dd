// Stand-in for the ads SDK's ad view settings.
package com.google.android.gms.internal.ads;

public class g9_2 {
}
