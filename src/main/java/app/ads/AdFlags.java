package app.ads;

/**
 * The ad flags the tasks read; each is off unless FlagConfig holds another value for it.
 */
public final class AdFlags {
    public static final ef_2<Boolean> POLICY_VIOLATIONS_ENABLED = new ef_2<>("inspector_policy_violations_enabled", Boolean.FALSE);
    public static final ef_2<Boolean> INSPECTOR_GESTURES_ENABLED = new ef_2<>("inspector_gestures_enabled", Boolean.FALSE);
    public static final ef_2<Boolean> ADSHIELD_ENABLED = new ef_2<>("adshield_enabled", Boolean.FALSE);
    /** Seconds each mediation adapter may take to initialize before it counts as timed out. */
    public static final ef_2<Long> ADAPTER_INIT_TIMEOUT_SECONDS = new ef_2<>("adapter_init_timeout_seconds", 30L);

    private AdFlags() {
    }
}
