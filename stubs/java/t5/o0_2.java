// Stand-in for the ads SDK's last step of adapter initialization: marks the initializer done with the statuses it holds.
package t5;

import app.ads.AdapterInitializer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class o0_2 implements Callable<Object> {
    private final AdapterInitializer initializer;

    public o0_2(AdapterInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object call() {
        Map<String, AdapterInitializer.Status> statuses = new HashMap<>(initializer.statuses);
        initializer.initialized.complete(statuses);
        return statuses;
    }
}
