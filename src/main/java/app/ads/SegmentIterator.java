package app.ads;

import java.util.ArrayDeque;
import java.util.NoSuchElementException;

/**
 * Walks a byte string's leaves from left to right and returns each non-empty one as a Segment.
 */
public final class SegmentIterator {
    /**
     * Nodes still to visit. The top is always the leftmost unvisited subtree.
     */
    public final ArrayDeque<com.google.android.gms.internal.ads.fr> pending = new ArrayDeque<>();
    public Segment next;

    /**
     * @param unused takes no part; callers pass null.
     */
    public SegmentIterator(com.google.android.gms.internal.ads.fr root, Object unused) {
        pending.push(root);
        // The next segment is found eagerly, so hasNext does no work.
        next = findNext();
    }

    public boolean hasNext() {
        return next != null;
    }

    public Segment nextSegment() {
        if (next == null) {
            throw new NoSuchElementException();
        }
        Segment result = next;
        next = findNext();
        return result;
    }

    private Segment findNext() {
        while (!pending.isEmpty()) {
            com.google.android.gms.internal.ads.fr node = pending.pop();
            // A node without bytes is an inner node. Right is pushed before left so that left is
            // popped first, which keeps the left-to-right order.
            if (node.bytes == null) {
                pending.push(node.right);
                pending.push(node.left);
            } else if (node.bytes.length > 0) {
                return new Segment(node.bytes);
            }
        }
        // Null marks the end for hasNext and nextSegment.
        return null;
    }
}
