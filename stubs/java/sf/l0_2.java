// Stand-in for kotlin-reflect's SimpleType: a constructor, printed with "?" when nullable.
package sf;

public class l0_2 extends h1_2 {
    public final u0_2 constructor;

    public l0_2(u0_2 constructor, boolean nullable) {
        super(nullable);
        this.constructor = constructor;
    }

    @Override
    public u0_2 V0() {
        return constructor;
    }

    @Override
    public h1_2 Y0() {
        return this;
    }

    @Override
    public h1_2 Z0(boolean nullable) {
        return c1_3(nullable);
    }

    /** The same simple type, nullable as given. */
    public l0_2 c1_3(boolean nullable) {
        return nullable == this.nullable ? this : new l0_2(constructor, nullable);
    }

    @Override
    public String toString() {
        return constructor + (nullable ? "?" : "");
    }
}
