package app.ads;

import java.util.List;

/**
 * Initializes one mediation adapter with its configuration entries; an adapter that fails to
 * start is reported to the callback.
 */
public class AdapterInitTask implements Runnable {
    private final AdapterInitializer initializer;
    private final AdapterInitializer.Adapter adapter;
    private final AdapterInitCallback callback;
    private final List<AdapterConfig> configs;
    private final String name;

    public AdapterInitTask(AdapterInitializer initializer, AdapterInitializer.Adapter adapter, AdapterInitCallback callback, List<AdapterConfig> configs, String name) {
        this.initializer = initializer;
        this.adapter = adapter;
        this.callback = callback;
        this.configs = configs;
        this.name = name;
    }

    @Override
    public void run() {
        // Only AdapterException is caught; any other exception from the adapter leaves run.
        try {
            adapter.initialize(callback, configs);
        } catch (AdapterException e) {
            // Failure goes through the callback, so it competes with the timeout and only the
            // first answer counts.
            callback.b("Failed to initialize adapter " + name + ": " + e.getMessage());
        }
    }
}
