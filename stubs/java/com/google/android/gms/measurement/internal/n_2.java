// Stand-in for a measurement SDK component: it belongs to measurement a, is counted there (E) and is initialized once (b, F).
package com.google.android.gms.measurement.internal;

public class n_2 {
    public interface Action {
        void a();
    }

    public final l_2 a;
    public boolean b;

    public n_2(l_2 a) {
        this.a = a;
        a.E++;
    }

    /** Initializes the component, unless it waits for its owner to set it up (then only the double check runs). */
    public void f() {
        if (b) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!deferred()) {
            h();
            a.F.incrementAndGet();
            b = true;
        }
    }

    protected boolean deferred() {
        return false;
    }

    /** The component's own set-up. */
    public void h() {
    }

    public void e() {
        if (!b) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
