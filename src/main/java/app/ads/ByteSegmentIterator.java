/*
 * Presents the segments of a buffer as one continuous byte stream. A SegmentIterator yields
 * segments, and each is wrapped in a ByteArrayIterator. nextByte reads from the current iterator
 * and moves to the next segment once it is drained, so current becomes null only after the last
 * segment.
 */
package app.ads;

import java.util.NoSuchElementException;

public final class ByteSegmentIterator extends ByteIterator {

    public final SegmentIterator segments;
    public ByteIterator current;

    public ByteSegmentIterator(com.google.android.gms.internal.ads.fr buffer) {
        this.segments = new SegmentIterator(buffer, null);
        // Primed here so hasNext is correct before the first nextByte.
        this.current = advance();
    }

    @Override
    public boolean hasNext() {
        return current != null;
    }

    @Override
    public byte nextByte() {
        if (current == null) {
            throw new NoSuchElementException();
        }

        byte result = current.nextByte();
        if (!current.hasNext()) {
            current = advance();
        }
        return result;
    }

    public ByteIterator advance() {
        if (segments.hasNext()) {
            Segment segment = segments.nextSegment();
            return new ByteArrayIterator(segment);
        }
        return null;
    }
}
