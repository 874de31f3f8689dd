// Stand-in for a measurement SDK phenotype flag check; this stand-in holds no phenotype flags.
package b7;

public final class da_2 {
    private da_2() {
    }

    public static void b() {
    }
}
