// Stand-in for kotlin-reflect's error-type check.
package n;

import sf.l0_2;
import sf.u0_2;

public final class g_2 {
    private g_2() {
    }

    public static boolean g(l0_2 type) {
        return type.constructor.kind == u0_2.ERROR;
    }
}
