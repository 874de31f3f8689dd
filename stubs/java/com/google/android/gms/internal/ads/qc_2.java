// Stand-in for an ads SDK object that a DispatchTask of kind 4 holds.
package com.google.android.gms.internal.ads;

public class qc_2 {
}
