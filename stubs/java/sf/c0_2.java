// Stand-in for kotlin-reflect's IntersectionTypeConstructor: component types b, alternative a.
package sf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public class c0_2 extends u0_2 {
    public Object b;
    public e0_2 a;

    public c0_2(Collection<? extends e0_2> types) {
        super(null, CLASS);
        b = new LinkedHashSet<e0_2>(types);
    }

    /** The intersection as a not-null simple type. */
    public l0_2 g() {
        return new l0_2(this, false);
    }

    @Override
    public String toString() {
        // Components print in insertion order here, unlike kotlin-reflect, which sorts them by
        // their text first.
        ArrayList<String> names = new ArrayList<>();
        for (Object type : (Iterable<?>) b) {
            names.add(String.valueOf(type));
        }
        return "{" + String.join(" & ", names) + "}";
    }
}
