/*
 * Checks AdsUtils under Robolectric, whose ShadowLog records what android.util.Log writes so the
 * test can read back the lines logged under the Ads tag. The cases cover version parsing, which
 * log calls reach the log, the not-null and abbreviation type helpers, the search for an index's
 * segment, and which errors rethrowFatal passes on.
 */
package ads.compat;

import static org.junit.Assert.*;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import sf.a_2;
import sf.c0_2;
import sf.l0_2;
import sf.u0_2;

@RunWith(RobolectricTestRunner.class)
public class AdsUtilsTest {
    /**
     * Shorthand that wraps a name and kind in u0_2 and hands it, with the nullable flag, to l0_2's
     * constructor.
     */
    private static l0_2 type(String name, int kind, boolean nullable) {
        return new l0_2(new u0_2(name, kind), nullable);
    }

    @Test
    public void parsesThreePartVersions() {
        v5.y_2 version = AdsUtils.parseVersion("21.3.0.7");
        assertEquals(Arrays.asList(21, 3, 0), Arrays.asList(version.major, version.minor, version.micro));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AdsUtils.parseVersion("21.3"));
    }

    @Test
    public void logsAtEnabledLevelsOnly() {
        ShadowLog.clear();
        // Expected trace: at ERROR with u6.lg_2.a.value true, debug, info and verbose are dropped
        // while warning and error appear; at VERBOSE, verbose 2 appears; once the value is false,
        // verbose 3 is dropped but debug 2 appears.
        ShadowLog.setLoggable("Ads", Log.ERROR);
        u6.lg_2.a.value = true;
        AdsUtils.logDebug("debug");
        AdsUtils.logInfo("info");
        AdsUtils.logVerbose("verbose");
        AdsUtils.logWarning("warning");
        AdsUtils.logError("error");
        ShadowLog.setLoggable("Ads", Log.VERBOSE);
        AdsUtils.logVerbose("verbose 2");
        u6.lg_2.a.value = false;
        AdsUtils.logVerbose("verbose 3");
        AdsUtils.logDebug("debug 2");
        IllegalStateException failure = new IllegalStateException();
        // Expected as the fifth entry: WARN level, the message followed by @ and digits, and the
        // same exception object.
        AdsUtils.logWarningAtCaller("at caller", failure);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertEquals(Arrays.asList("warning", "error", "verbose 2", "debug 2"),
                logs.subList(0, 4).stream().map(item -> item.msg).collect(Collectors.toList()));
        ShadowLog.LogItem last = logs.get(4);
        assertEquals(Log.WARN, last.type);
        assertTrue(last.msg, last.msg.matches("at caller @\\d+"));
        assertSame(failure, last.throwable);
    }

    @Test
    public void typeHelpersMakeTypesNotNull() {
        l0_2 nullableString = type("String", u0_2.CLASS, true);
        // Nullable String becomes plain String, a nullable T becomes T? & Any, and that String,
        // which c0_2 did not build, gives null from the intersection helper.
        assertEquals("String", AdsUtils.makeDefinitelyNotNullOrNotNull(nullableString, true).toString());
        assertEquals("T? & Any", AdsUtils.makeSimpleTypeDefinitelyNotNullOrNotNull(type("T", u0_2.TYPE_PARAMETER, true), true).toString());
        assertNull(AdsUtils.makeIntersectionTypeDefinitelyNotNullOrNotNull((sf.e0_2) nullableString));

        // Nullable String and Int together print as {String & Int}, while a one-member
        // intersection gives null.
        l0_2 intersection = new c0_2(Arrays.asList(nullableString, type("Int", u0_2.CLASS, false))).g();
        assertEquals("{String & Int}", AdsUtils.makeIntersectionTypeDefinitelyNotNullOrNotNull((sf.e0_2) intersection).toString());
        assertNull(AdsUtils.makeIntersectionTypeDefinitelyNotNullOrNotNull((sf.e0_2) new c0_2(Arrays.asList(type("Int", u0_2.CLASS, false))).g()));

        l0_2 alias = type("Name", u0_2.CLASS, false);
        l0_2 error = type("[Error]", u0_2.ERROR, false);
        // The error-kind type comes back as the same instance, while the class type gets the alias
        // as its abbreviation.
        assertSame(error, AdsUtils.withAbbreviation(error, alias));
        assertSame(alias, ((a_2) AdsUtils.withAbbreviation(nullableString, alias)).abbreviation);
    }

    @Test
    public void binarySearchFindsSegmentOfIndex() {
        // Expected segments rise with the index: 0 and 2 land in segment 0, 6 in segment 1 and 9
        // in segment 2, in line with boundaries at 3, 7 and 10.
        vg.y_2 segmented = new vg.y_2(new byte[3][], new int[] {3, 7, 10, 0, 0, 0});
        assertEquals(Arrays.asList(0, 0, 1, 2), Arrays.asList(AdsUtils.binarySearchIndex(segmented, 0),
                AdsUtils.binarySearchIndex(segmented, 2), AdsUtils.binarySearchIndex(segmented, 6),
                AdsUtils.binarySearchIndex(segmented, 9)));
    }

    @Test
    public void rethrowFatalRethrowsOnlyFatalErrors() {
        OutOfMemoryError oom = new OutOfMemoryError();
        // OutOfMemoryError and NoClassDefFoundError are rethrown, the former as the same instance;
        // an IllegalStateException returns normally, so the test ends.
        assertSame(oom, assertThrows(OutOfMemoryError.class, () -> AdsUtils.rethrowFatal(oom)));
        assertThrows(NoClassDefFoundError.class, () -> AdsUtils.rethrowFatal(new NoClassDefFoundError()));
        AdsUtils.rethrowFatal(new IllegalStateException());
    }
}
