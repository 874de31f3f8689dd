// Stand-in for kotlin-reflect's AbbreviatedType: an expanded type that remembers its alias.
package sf;

public class a_2 extends l0_2 {
    public final l0_2 delegate;
    public final l0_2 abbreviation;

    public a_2(l0_2 delegate, l0_2 abbreviation) {
        super(delegate.constructor, delegate.nullable);
        this.delegate = delegate;
        this.abbreviation = abbreviation;
    }
}
