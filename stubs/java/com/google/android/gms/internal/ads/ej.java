// Stand-in for an ads SDK event handed to an rk.
package com.google.android.gms.internal.ads;

public class ej {
}
