// Stand-in for the measurement SDK's client of its remote service d: work waits in a queue until d is connected.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import h7.y5_2;

public class o_2 extends n_2 {
    public e_2 d;
    public final List<Runnable> pending = new ArrayList<>();
    public long lastActivity;

    public o_2(l_2 a) {
        super(a);
    }

    public void d() {
        a.C().d();
    }

    /** Whether the service is connected. */
    public boolean j() {
        return d != null;
    }

    /** The app info sent to the service. */
    public y5_2 o(boolean withCounters) {
        return new y5_2(a.l().i(), a.q().l().toString());
    }

    /** Runs task now if the service is connected, else once it is. */
    public void r(Runnable task) {
        d();
        if (j()) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    /** Fetches the app instance id into reference (and wakes whoever waits on it). */
    public void x(AtomicReference<String> reference) {
        r(() -> {
            synchronized (reference) {
                reference.set(a.q().f.a());
                reference.notifyAll();
            }
        });
    }

    /** Disconnects from the service. */
    public void w() {
        d = null;
    }

    /** Drops the work queued for the service. */
    public void v() {
        pending.clear();
    }

    /** Notes activity on the connection. */
    public void q() {
        lastActivity = a.n_3.a();
    }

    /** Runs the work queued while the service was not connected. */
    public void p() {
        List<Runnable> tasks = new ArrayList<>(pending);
        pending.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    /** Hands the local store's records to the service along with the app info. */
    public void h(e_2 service, Object data, y5_2 appInfo) {
        if (data != null) {
            a.o().records.add(data);
        }
        q();
    }
}
