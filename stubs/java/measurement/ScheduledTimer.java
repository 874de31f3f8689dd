// Stand-in for the measurement service's scheduled timer.
package measurement;

public interface ScheduledTimer {
    void cancel();
}
