// Stand-in for the ads SDK's service singleton: settings supplies the one shared settings map.
package core;

import app.ads.ValueSupplier;
import collections.SimpleMap;

public final class Services {
    public static final Services instance = new Services();

    private final SimpleMap<String, Object> values = new SimpleMap<>();

    public final ValueSupplier<SimpleMap<String, Object>> settings = new ValueSupplier<SimpleMap<String, Object>>() {
        @Override
        public SimpleMap<String, Object> get() {
            return values;
        }
    };

    private Services() {
    }
}
