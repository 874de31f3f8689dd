// Stand-in for kotlin-reflect's UnwrappedType.
package sf;

public abstract class h1_2 extends e0_2 {
    protected h1_2(boolean nullable) {
        super(nullable);
    }

    /** The same type, nullable as given. */
    public abstract h1_2 Z0(boolean nullable);
}
