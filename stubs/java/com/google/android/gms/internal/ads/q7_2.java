// Stand-in for the ads SDK's custom-template load callback: u2 receives each loaded template.
package com.google.android.gms.internal.ads;

public abstract class q7_2 {
    public abstract void u2(h7_2 template);
}
