// Stand-in for the measurement service's activity lifecycle callbacks: the session controller they report to.
package lifecycle;

import measurement.SessionController;

public class ActivityCallbacks {
    public final SessionController controller;

    public ActivityCallbacks(SessionController controller) {
        this.controller = controller;
    }
}
