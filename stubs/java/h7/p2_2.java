// Stand-in for the measurement SDK's flags: each has a name and a default value; g_2 answers their values.
package h7;

public final class p2_2 {
    public static final p2_2 c0 = new p2_2("measurement.rollouts.check_remote_config", Boolean.FALSE);
    public static final p2_2 p0 = new p2_2("measurement.session_id.enabled", Boolean.TRUE);
    public static final p2_2 O = new p2_2("measurement.test.string_flag", "");

    public final String name;
    public final Object defaultValue;

    private p2_2(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
