// Stand-in for the measurement SDK's upload service: consent by package, and the app launches it handles.
package h7;

import com.google.android.gms.measurement.internal.l_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class q5_2 {
    private final l_2 scion;
    private final Map<String, h_2> consents = new HashMap<>();
    public final List<String> launched = new ArrayList<>();
    private boolean started;

    public q5_2(l_2 scion) {
        this.scion = scion;
    }

    /** Starts the service. */
    public void a() {
        started = true;
    }

    /** Checks the service has started. */
    public void b() {
        if (!started) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public l_2.Scheduler C() {
        return scion.C();
    }

    public l_2.Logger m() {
        return scion.m();
    }

    /** The consent stored for the package; none set if there is none. */
    public h_2 M(String packageName) {
        h_2 consent = consents.get(packageName);
        return consent != null ? consent : h_2.b;
    }

    public void q(String packageName, h_2 consent) {
        consents.put(packageName, consent);
    }

    /** Handles the app's launch (again). */
    public void l(y5_2 appInfo) {
        launched.add(appInfo.a);
    }
}
