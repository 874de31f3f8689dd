// Stand-in for the measurement service's move-to-background event: when it happened and the time engaged before it.
package measurement;

import lifecycle.ActivityCallbacks;

public class BackgroundTransitionTask {
    public final ActivityCallbacks tracker;
    public final long eventTimeMillis;
    public final long elapsedMillis;

    public BackgroundTransitionTask(ActivityCallbacks tracker, long eventTimeMillis, long elapsedMillis) {
        this.tracker = tracker;
        this.eventTimeMillis = eventTimeMillis;
        this.elapsedMillis = elapsedMillis;
    }
}
