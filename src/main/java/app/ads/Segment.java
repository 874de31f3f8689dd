package app.ads;

/**
 * One piece of bytes of a segmented byte string.
 */
public final class Segment {
    /**
     * The array is kept as given, not copied. SegmentIterator never yields an empty one.
     */
    public final byte[] bytes;

    public Segment(byte[] bytes) {
        this.bytes = bytes;
    }
}
