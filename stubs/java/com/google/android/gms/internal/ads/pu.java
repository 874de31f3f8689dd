// Stand-in for the ads SDK's media track output.
package com.google.android.gms.internal.ads;

public interface pu {
}
