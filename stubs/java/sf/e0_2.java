// Stand-in for kotlin-reflect's KotlinType: a constructor plus nullability.
package sf;

public abstract class e0_2 {
    public final boolean nullable;

    protected e0_2(boolean nullable) {
        this.nullable = nullable;
    }

    /** The type's constructor. */
    public abstract u0_2 V0();

    /** The type itself, unwrapped. */
    public abstract h1_2 Y0();
}
