package app.ads;

/**
 * The ad flags the tasks read; each is off unless FlagConfig holds another value for it.
 */
public final class AdFlags {
    /**
     * Each key must match a key in FlagConfig's values exactly, or the flag stays at its default.
     */
    public static final AdFlag<Boolean> POLICY_VIOLATIONS_ENABLED = new AdFlag<>("inspector_policy_violations_enabled", Boolean.FALSE);
    public static final AdFlag<Boolean> INSPECTOR_GESTURES_ENABLED = new AdFlag<>("inspector_gestures_enabled", Boolean.FALSE);
    public static final AdFlag<Boolean> ADSHIELD_ENABLED = new AdFlag<>("adshield_enabled", Boolean.FALSE);
    /** Seconds each mediation adapter may take to initialize before it counts as timed out. */
    public static final AdFlag<Long> ADAPTER_INIT_TIMEOUT_SECONDS = new AdFlag<>("adapter_init_timeout_seconds", 30L);

    /**
     * Holds constants only, so no instance is made.
     */
    private AdFlags() {
    }
}
