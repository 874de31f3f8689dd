// Stand-in for okio's SegmentedByteString: f holds the segments, g the end offset of each one.
package vg;

public final class y_2 {
    public final byte[][] f;
    /**
     * Unlike okio, g holds no segment start positions.
     */
    public final int[] g;

    public y_2(byte[][] f, int[] g) {
        this.f = f;
        this.g = g;
    }
}
