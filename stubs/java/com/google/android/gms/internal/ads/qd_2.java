// Stand-in for the ads SDK object that background work is run for.
package com.google.android.gms.internal.ads;

public class qd_2 {
}
