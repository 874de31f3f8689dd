/*
 * Checks media format helpers: the format builder and its copy constructor, the bitrate
 * comparator, first-match lookup in container atoms, and value equality of seek parameters.
 */
package app.ads;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MediaFormatTest {
    private static final int MOOV = 0x6d6f6f76;
    private static final int TRAK = 0x7472616b;
    private static final int MVHD = 0x6d766864;

    /**
     * Builds a format that differs only in bitrate, max bitrate and label, so sorting is decided
     * by the bitrates.
     */
    private static TrackFormat format(String id, int bitrate, int maxBitrate) {
        FormatBuilder builder = new FormatBuilder();
        builder.bitrate = bitrate;
        builder.maxBitrate = maxBitrate;
        builder.label = id;
        return builder.build();
    }

    @Test
    public void builderBuildsAndCopiesFormats() {
        List<byte[]> init = Collections.singletonList(new byte[] {1});
        TrackFormat format = new FormatBuilder().setId(3).setLanguage("en").setCodecs("mp4a.40.2")
                .setSampleRate(44100).setInitializationData(init).build();
        // The int id comes out as the string "3"; width left unset reads -1 and rotation 0.
        assertEquals(Arrays.asList("3", "en", "mp4a.40.2", 44100, -1, 0),
                Arrays.asList(format.id, format.language, format.codecs, format.sampleRate, format.width, format.rotationDegrees));

        TrackFormat copy = new FormatBuilder(format).setLanguage("de").build();
        assertEquals(Arrays.asList("de", "mp4a.40.2", 44100), Arrays.asList(copy.language, copy.codecs, copy.sampleRate));
        // The copy shares the same initialization data list rather than a new one.
        assertSame(init, copy.initializationData);
    }

    @Test
    public void comparatorPutsHighestBitrateFirst() {
        List<TrackFormat> formats = new ArrayList<>(Arrays.asList(
                format("low", 100, -1), format("peak", 100, 900), format("mid", 500, -1)));
        Collections.sort(formats, DescendingComparator.INSTANCE);
        List<String> order = new ArrayList<>();
        for (TrackFormat format : formats) {
            order.add(format.label);
        }
        // peak's bitrate equals low's, so only its max bitrate of 900 can put it ahead of mid's
        // 500.
        assertEquals(Arrays.asList("peak", "mid", "low"), order);
    }

    @Test
    public void containerAtomFindsFirstChildOfType() {
        ContainerAtom moov = new ContainerAtom(MOOV, 0);
        LeafAtom header = new LeafAtom(MVHD);
        ContainerAtom track = new ContainerAtom(TRAK, 10);
        moov.leaves.add(header);
        moov.leaves.add(new LeafAtom(MVHD));
        moov.containers.add(track);
        moov.containers.add(new ContainerAtom(TRAK, 20));
        // Lookups return the first child of the type in insertion order and search leaves and
        // containers separately, so a type present only among the other kind gives null.
        assertSame(header, moov.findLeaf(MVHD));
        assertSame(track, moov.findContainer(TRAK));
        assertNull(moov.findLeaf(TRAK));
        assertNull(moov.findContainer(MVHD));
        assertEquals("moov leaves: [mvhd, mvhd] containers: [trak leaves: [] containers: [], "
                + "trak leaves: [] containers: []]", moov.toString());
    }

    @Test
    public void seekParametersCompareByValue() {
        assertEquals(SeekParameters.EXACT, new SeekParameters(0, 0));
        assertNotEquals(new SeekParameters(1, 2), new SeekParameters(2, 1));
        // 4,294,967,297 is 2^32 + 1, so it would equal 1 if cut to an int; the inequality shows
        // the full long is kept.
        assertNotEquals(new SeekParameters(1, 0), new SeekParameters(4_294_967_297L, 0));
        assertThrows(IllegalArgumentException.class, () -> new SeekParameters(-1, 0));
    }
}
