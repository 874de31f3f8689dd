// Stand-in for the measurement SDK's storage component, initialized once by h().
package h7;

import com.google.android.gms.measurement.internal.l_2;

public class m_2 {
    private final l_2 owner;
    private boolean initialized;

    public m_2(l_2 owner) {
        this.owner = owner;
        owner.E++;
    }

    public void h() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        owner.F.incrementAndGet();
        initialized = true;
    }
}
