// Stand-in for kotlin-reflect's TypeConstructor: a named class, type parameter or error type.
package sf;

public class u0_2 {
    public static final int CLASS = 0;
    public static final int TYPE_PARAMETER = 1;
    public static final int ERROR = 2;

    public final String name;
    public final int kind;

    public u0_2(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
