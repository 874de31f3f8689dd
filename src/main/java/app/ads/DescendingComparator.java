package app.ads;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final Comparator INSTANCE = new DescendingComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        TrackFormat first = (TrackFormat) obj;
        // Highest sortKey first, so a key of 5 sorts before 2.
        return ((TrackFormat) obj2).sortKey - first.sortKey;
    }

}
