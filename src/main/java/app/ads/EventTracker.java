package app.ads;

import java.util.concurrent.Future;

/**
 * Chains a render stage after an earlier one: begin names the stage and the event it follows,
 * withInput the result it passes on, and build submits it.
 */
public class EventTracker {
    private final TaskExecutor executor;
    private final StageTracker tracker;
    private com.google.android.gms.internal.ads.fh_2 stage;
    private com.google.android.gms.internal.ads.eh_2 after;
    private Future<?> input;

    public EventTracker(TaskExecutor executor, StageTracker tracker) {
        this.executor = executor;
        this.tracker = tracker;
    }

    public EventTracker begin(com.google.android.gms.internal.ads.fh_2 stage, com.google.android.gms.internal.ads.eh_2 after) {
        // Returns a new tracker, so one chain's stage and input are not overwritten by another.
        EventTracker next = new EventTracker(executor, tracker);
        next.stage = stage;
        next.after = after;
        return next;
    }

    public EventTracker withInput(Future<?> input) {
        // Unlike begin, this changes the tracker in place; it must be called before build, or the
        // task reads a null input.
        this.input = input;
        return this;
    }

    /** The stage's result: the input's value once the earlier stage has finished; its failure fails this stage. */
    public PendingResult<Object> build() {
        // Read into locals, so the task uses the values held at build time.
        com.google.android.gms.internal.ads.eh_2 previous = after;
        Future<?> value = input;
        PendingResult<Object> result = executor.submit(() -> {
            // Waits for the earlier stage; its failure throws here and fails this stage.
            previous.result.get();
            return value.get();
        });
        // Recorded after submitting, so a later stage can name this one to follow.
        tracker.events.add(new com.google.android.gms.internal.ads.eh_2(stage, result));
        return result;
    }
}
