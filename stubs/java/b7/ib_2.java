// Stand-in for the measurement SDK's session-id phenotype flags (on, as this stand-in has no server to turn them off).
package b7;

public final class ib_2 {
    public interface Flags {
        boolean zza();
    }

    public interface Holder {
        Flags zza();
    }

    public static volatile boolean enabled = true;

    public static final Holder b = () -> () -> enabled;

    private ib_2() {
    }
}
