// Stand-in for a Google Analytics tracker: each sent hit, with the values set on the tracker, is kept in a list.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    /** The hits sent through any tracker, oldest first. */
    public static final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> values = new HashMap<>();
    public boolean advertisingIdCollection;

    Tracker() {
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    /** The hit's own values win over the tracker's. */
    public void send(Map<String, String> hit) {
        // Hits are kept in memory and never sent or cleared.
        Map<String, String> sent = new HashMap<>(values);
        sent.putAll(hit);
        hits.add(sent);
    }
}
