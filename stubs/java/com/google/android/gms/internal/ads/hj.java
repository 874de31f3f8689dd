// Stand-in for the ads SDK's immutable list of futures.
package com.google.android.gms.internal.ads;

import app.ads.PendingResult;
import app.ads.lq0;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class hj extends AbstractList<PendingResult<?>> {
    public static final lq0<Object> b = new lq0<>(Collections.emptyList());

    private final List<PendingResult<?>> items;

    private hj(List<PendingResult<?>> items) {
        this.items = items;
    }

    public static hj F(Collection<? extends PendingResult<?>> futures) {
        List<PendingResult<?>> copy = new ArrayList<>();
        for (PendingResult<?> future : futures) {
            copy.add(future);
        }
        return new hj(Collections.unmodifiableList(copy));
    }

    @Override
    public PendingResult<?> get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
