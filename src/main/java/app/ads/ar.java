package app.ads;

import java.util.List;

/**
 * Initializes one mediation adapter with its configuration entries; an adapter that fails to
 * start is reported to the callback.
 */
public class ar implements Runnable {
    private final x90 initializer;
    private final x90.Adapter adapter;
    private final w90 callback;
    private final List<qj> configs;
    private final String name;

    public ar(x90 initializer, x90.Adapter adapter, w90 callback, List<qj> configs, String name) {
        this.initializer = initializer;
        this.adapter = adapter;
        this.callback = callback;
        this.configs = configs;
        this.name = name;
    }

    @Override
    public void run() {
        try {
            adapter.initialize(callback, configs);
        } catch (pk0 e) {
            callback.b("Failed to initialize adapter " + name + ": " + e.getMessage());
        }
    }
}
