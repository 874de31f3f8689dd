/*
 * Joins two comma lists with a single comma after trimming their outer commas; for example, ",a,"
 * and "b," merge to "a,b".
 */
package app.ads;

import android.text.TextUtils;

public final class CommaListUtil extends StringMerger {
    public static final String trimCommas(String list) {
        if (TextUtils.isEmpty(list))
            return list;
        int j = list.length();
        int i = 0;
        while (i < list.length() && list.charAt(i) == ',')
            i++;
        while (j > 0 && list.charAt(j - 1) == ',')
            j--;
        // Only an all-comma input gets here: ",,," gives i=3 and j=0, so the result is null.
        if (j < i)
            return null;
        if (i == 0 && j == list.length())
            return list;
        return list.substring(i, j);
    }

    @Override
    public final String merge(String first, String second) {
        first = trimCommas(first);
        second = trimCommas(second);
        // If the first list is empty or null, the second is returned as is, even when it is also
        // empty.
        return TextUtils.isEmpty(first) ? second : (TextUtils.isEmpty(second) ? first : first + "," + second);
    }
}
