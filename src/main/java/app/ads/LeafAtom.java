package app.ads;

import atoms.Atom;

/**
 * An mp4 box without child boxes.
 */
public final class LeafAtom extends Atom {
    public LeafAtom(int type) {
        // Every leaf atom passes 0 as the second argument.
        super(type, 0);
    }
}
