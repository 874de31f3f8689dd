// Stand-in for the ads SDK's settable future: completed by whoever holds it, listeners run in the order they were added once it is done.
package com.google.android.gms.internal.ads;

import app.ads.PendingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class pc_2 extends CompletableFuture<Object> implements PendingResult<Object> {
    private final List<Runnable> listeners = new ArrayList<>();

    public pc_2() {
        whenComplete((value, error) -> {
            List<Runnable> ready;
            synchronized (listeners) {
                ready = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (Runnable listener : ready) {
                listener.run();
            }
        });
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (listeners) {
            if (!isDone()) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }
}
