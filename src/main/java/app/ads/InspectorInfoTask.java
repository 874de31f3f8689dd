package app.ads;

/**
 * Publishes the Ad Inspector's state to the page through the bridge.
 */
public final class InspectorInfoTask {
    /**
     * Both fields are fixed at construction and never replaced.
     */
    public final ScriptBridge bridge;
    public final com.google.android.gms.internal.ads.gf_2 inspector;

    public InspectorInfoTask(ScriptBridge bridge, com.google.android.gms.internal.ads.gf_2 inspector) {
        this.bridge = bridge;
        this.inspector = inspector;
    }
}
