// Stand-in for the ads SDK's ad response: t its items, r its custom-render info.
package com.google.android.gms.internal.ads;

import java.util.List;

public class ug_2 {
    public final List<vg_2> t;
    public final xg_2 r;

    public ug_2(List<vg_2> t, xg_2 r) {
        this.t = t;
        this.r = r;
    }
}
