// Stand-in for the mp4 box base class: a box type given as a four-character code.
package atoms;

public abstract class Atom {
    public final int type;
    public final int variant;

    public Atom(int type, int variant) {
        this.type = type;
        this.variant = variant;
    }

    /** Turns a type such as 0x6d6f6f76 into its four-character code, here "moov". */
    public static String getTypeName(int type) {
        return "" + (char) ((type >> 24) & 0xff) + (char) ((type >> 16) & 0xff)
                + (char) ((type >> 8) & 0xff) + (char) (type & 0xff);
    }

    @Override
    public String toString() {
        return getTypeName(type);
    }
}
