// Stand-in for kotlin-reflect's TypeUtils.
package sf;

public final class e1_2 {
    private e1_2() {
    }

    /** A type is nullable when it is marked so or, for an intersection, when any component is. */
    public static boolean g(e0_2 type) {
        if (type.nullable) {
            return true;
        }
        if (type.V0() instanceof c0_2) {
            for (Object component : (Iterable<?>) ((c0_2) type.V0()).b) {
                if (g((e0_2) component)) {
                    return true;
                }
            }
        }
        // Flexible types and type parameters count as nullable only when marked here, unlike
        // kotlin-reflect, which also checks their upper bounds.
        return false;
    }
}
