// Stand-in for the ads SDK's WebView listener.
package com.google.android.gms.internal.ads;

public class jh_2 {
}
