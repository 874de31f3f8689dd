// Stand-in for Ogury's SDK configuration (asset key and monitoring info).
package com.ogury.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OguryConfiguration {
    public final String assetKey;
    public final Map<String, String> monitoringInfo;

    OguryConfiguration(Builder builder) {
        assetKey = builder.assetKey;
        monitoringInfo = new HashMap<>(builder.monitoringInfo);
    }

    public static class Builder {
        private final String assetKey;
        private final Map<String, String> monitoringInfo = new HashMap<>();

        public Builder(Context context, String assetKey) {
            this.assetKey = assetKey;
        }

        public Builder putMonitoringInfo(String key, String value) {
            monitoringInfo.put(key, value);
            return this;
        }

        public OguryConfiguration build() {
            return new OguryConfiguration(this);
        }
    }
}
