/*
 * Walks a segment's byte array from index zero, moving position forward by one on each nextByte
 * call.
 */
package app.ads;

import java.util.NoSuchElementException;

/**
 * Iterates over the bytes of one segment.
 */
public final class ByteArrayIterator extends ByteIterator {
    public final Segment segment;
    /**
     * Index of the next byte to return; it equals the array length once every byte has been read.
     */
    public int position;

    public ByteArrayIterator(Segment segment) {
        this.segment = segment;
    }

    @Override
    public boolean hasNext() {
        return position < segment.bytes.length;
    }

    @Override
    public byte nextByte() {
        // Throws NoSuchElementException instead of letting an exhausted iterator index past the
        // array.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return segment.bytes[position++];
    }
}
