// Stand-in for the ads SDK's runtime singleton: the wall clock, the app's settings and its exception reports (logged).
package runtime;

import android.util.Log;

import settings.SettingsStore;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public interface Clock {
        long currentTimeMillis();
    }

    public interface AppState {
        Object getSettings();

        void reportException(Throwable error, String tag);
    }

    public final Clock clock = System::currentTimeMillis;

    public final AppState appState = new AppState() {
        private final SettingsStore settings = new SettingsStore();

        @Override
        public Object getSettings() {
            return settings;
        }

        @Override
        public void reportException(Throwable error, String tag) {
            Log.e("AdServices", tag, error);
        }
    };

    private AdServices() {
    }
}
