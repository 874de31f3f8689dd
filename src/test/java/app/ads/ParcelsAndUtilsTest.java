/*
 * Checks parcel round trips for NamedBundle and ResponseParcel, including a hand-built parcel with
 * an unknown field, plus small utilities: comma list merging, a byte iterator over nested fr
 * values, threat type codes and the message class chosen by each VariantAdBuilder variant.
 */
package app.ads;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.ads.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.NoSuchElementException;

import serialization.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelsAndUtilsTest {
    /**
     * Writes the value and rewinds to position 0 so a creator can read it back from the start.
     */
    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void namedBundleRoundTrips() {
        Bundle extras = new Bundle();
        extras.putString("unit", "banner");
        NamedBundle read = NamedBundle.CREATOR.createFromParcel(written(new NamedBundle("admob", extras)));
        assertEquals("admob", read.name);
        assertEquals("banner", read.extras.getString("unit"));

        // Null name and null extras survive the round trip as null.
        NamedBundle empty = NamedBundle.CREATOR.createFromParcel(written(new NamedBundle(null, null)));
        assertNull(empty.name);
        assertNull(empty.extras);
    }

    @Test
    public void responseParcelCreatorReadsFieldsChildrenAndSkipsUnknown() {
        ResponseParcel child = new ResponseParcel("320x50", 50, 150, false, 320, 960, null,
                true, false, false, false, false, false, false, false);
        ResponseParcel parent = new ResponseParcel("interstitial_mb", 0, 1, true, 2, 3, new ResponseParcel[] {child},
                false, true, false, true, false, true, false, true);
        ResponseParcel read = ResponseParcel.CREATOR.createFromParcel(written(parent));
        assertEquals("interstitial_mb", read.name);
        assertEquals(3, read.value7);
        // The expected values line up with the fourth constructor argument as flag5 and the
        // trailing eight as flag9 through flag16.
        assertArrayEquals(new boolean[] {true, false, true, false, true, false, true, false, true},
                new boolean[] {read.flag5, read.flag9, read.flag10, read.flag11, read.flag12, read.flag13,
                        read.flag14, read.flag15, read.flag16});
        assertEquals(1, read.children.length);
        assertEquals(Arrays.asList("320x50", 960), Arrays.asList(read.children[0].name, read.children[0].value7));

        Parcel parcel = Parcel.obtain();
        // A header is written by hand so the creator meets one field it does not read, 40, and one
        // it does, 6, which lands in value6.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 40, 7);
        ParcelWriter.writeInt(parcel, 6, 728);
        ParcelWriter.finishHeader(parcel, start);
        // An int after the object's end, used to check that reading stops at the span the header
        // recorded.
        parcel.writeInt(99);
        parcel.setDataPosition(0);
        ResponseParcel partial = ResponseParcel.CREATOR.createFromParcel(parcel);
        assertEquals(728, partial.value6);
        assertNull(partial.children);
        // The read position stops at start + 16, so the extra 99 is left unread.
        assertEquals(start + 16, parcel.dataPosition());
    }

    @Test
    public void commaListsMerge() {
        CommaListUtil util = new CommaListUtil();
        // Empty pieces are dropped: ",a,b," and "c," give "a,b,c", ",,," and "x" give "x", and a
        // null second part leaves the first as it is.
        assertEquals("a,b,c", util.merge(",a,b,", "c,"));
        assertEquals("b", util.merge("", "b"));
        assertEquals("x", util.merge(",,,", "x"));
        assertEquals("a", util.merge("a", null));
    }

    @Test
    public void byteSegmentIteratorReadsAllSegmentsInOrder() {
        fr rope = new fr(new fr(new fr(new byte[] {1, 2}), new fr(new byte[0])),
                new fr(new fr(new byte[] {3}), new fr(new byte[] {4, 5})));
        ByteSegmentIterator iterator = new ByteSegmentIterator(rope);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (iterator.hasNext()) {
            out.write(iterator.nextByte());
        }
        // Bytes come out in left-to-right order of the nested arrays, the empty one adding
        // nothing.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, out.toByteArray());
        assertThrows(NoSuchElementException.class, iterator::nextByte);
        assertFalse(new ByteSegmentIterator(new fr(new byte[0])).hasNext());
    }

    @Test
    public void threatTypesAndBuilderVariants() {
        for (int i = 0; i <= 9; i++) {
            assertTrue(UrlThreatTypeChecker.INSTANCE.isKnownThreatType(i));
        }
        assertFalse(UrlThreatTypeChecker.INSTANCE.isKnownThreatType(10));

        // Variants 0 and 4 both build m3_2.
        Class<?>[] messages = {m3_2.class, xn.class, lo.class, bp.class, m3_2.class};
        for (int variant = 0; variant < messages.length; variant++) {
            assertEquals(messages[variant], new VariantAdBuilder(variant).b.getClass());
        }
    }
}
