/*
 * Orders TrackFormat objects by sortKey from highest to lowest.
 */
package app.ads;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final Comparator INSTANCE = new DescendingComparator();

    @Override
    public final int compare(Object left, Object right) {
        TrackFormat first = (TrackFormat) left;
        // For keys 5 and 3, compare returns 3 - 5 = -2, so the 5 comes first.
        return ((TrackFormat) right).sortKey - first.sortKey;
    }

}
