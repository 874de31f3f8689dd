// Stand-in for the ads SDK's ad response item.
package com.google.android.gms.internal.ads;

public class vg_2 {
}
