// Stand-in for the ads SDK's Ad Inspector state: SDK version, network extras, policy data, gestures and ad slots.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class gf_2 {
    public interface JsonSource {
        Object a();
    }

    public String f;
    public String h = "{}";
    public String i;
    public long j;
    public Object o;
    public Object k;
    public final JsonSource d;
    public final JsonSource e;
    public final List<Object> slots = new ArrayList<>();

    public gf_2(JsonSource adapters, JsonSource appInfo) {
        this.d = adapters;
        this.e = appInfo;
    }

    public synchronized Object g() {
        return new JSONArray(slots);
    }
}
