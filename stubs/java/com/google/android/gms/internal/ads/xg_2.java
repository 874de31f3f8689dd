// Stand-in for the ads SDK's custom-render info of a response: a the content, b the base URL.
package com.google.android.gms.internal.ads;

public class xg_2 {
    public final String a;
    public final String b;

    public xg_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
