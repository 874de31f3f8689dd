package app.ads;

/**
 * Iterates over bytes without boxing them.
 */
public abstract class ByteIterator {
    public abstract boolean hasNext();

    /**
     * Returns a primitive byte, so no Byte object is made per call.
     */
    public abstract byte nextByte();
}
