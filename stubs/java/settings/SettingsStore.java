// Stand-in for the ads SDK's app settings store: the app config, kept in memory.
package settings;

public final class SettingsStore {
    public static final class AppConfig {
        public volatile String cldJson;
    }

    private final AppConfig config = new AppConfig();

    public AppConfig appConfig() {
        return config;
    }
}
