// Stand-in for kotlin-reflect's DefinitelyNotNullType: "T & Any" for a type parameter T.
package sf;

public final class q_2 extends l0_2 {
    public final l0_2 original;

    private q_2(l0_2 original) {
        super(original.constructor, false);
        this.original = original;
    }

    public static h1_2 h1(h1_2 type, boolean useCorrectedNullability) {
        return type instanceof l0_2 ? h1((l0_2) type, useCorrectedNullability) : null;
    }

    /** Null unless the type is a type parameter, since only those can be made definitely not-null. */
    public static l0_2 h1(l0_2 type, boolean useCorrectedNullability) {
        // useCorrectedNullability is ignored here, unlike kotlin-reflect.
        if (type instanceof q_2) {
            return type;
        }
        return type.constructor.kind == u0_2.TYPE_PARAMETER ? new q_2(type) : null;
    }

    @Override
    public String toString() {
        return original + " & Any";
    }
}
