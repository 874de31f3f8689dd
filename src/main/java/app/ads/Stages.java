package app.ads;

/**
 * Starts render stages.
 */
public final class Stages {
    private Stages() {
    }

    /** Submits the task as the given stage and returns the started stage with its tracker. */
    public static StageBundle start(CustomRenderTask task, TaskExecutor executor,
            com.google.android.gms.internal.ads.fh_2 stage, StageTracker tracker) {
        // The task is submitted before its event is recorded, so it may already be running, or
        // even finished, when it is added.
        com.google.android.gms.internal.ads.eh_2 event = new com.google.android.gms.internal.ads.eh_2(stage, executor.submit(task));
        tracker.events.add(event);
        // The new tracker shares this executor and event list, so the next stage is recorded after
        // this one.
        return new StageBundle(new EventTracker(executor, tracker), event);
    }
}
