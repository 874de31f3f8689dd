/*
 * Collects static helpers: an identity string for any object, dotted version parsing, not-null
 * conversions of h1_2, l0_2 and e0_2 objects through chained fallbacks, a binary search over a
 * segment directory, rethrowing fatal errors, and logging under the tag "Ads". The intersection
 * helper is the middle fallback of both not-null helpers, and it calls back into them for each
 * component it converts. Every logging method is gated by isLogLevelEnabled, which treats WARN and
 * above as always enabled.
 */
package ads.compat;

import android.util.Log;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import n.g_2;

import kotlin.jvm.internal.Intrinsics;

import sf.c0_2;
import sf.e0_2;
import sf.e1_2;
import sf.h1_2;
import sf.l0_2;
import sf.q_2;
import sf.u0_2;

import u6.lg_2;

import v5.y_2;

public class AdsUtils {
    /**
     * Writes the simple class name, an opening brace and the identity hash in hex, e.g.
     * "Foo{1b6d3586", with no closing brace; a null object writes "null" instead.
     */
    public static void appendIdentity(Object object, StringBuilder buf) {
        if (object == null) {
            buf.append("null");
            return;
        }
        String simpleName = object.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the text after the last dot of the full
        // name is used, e.g. "com.x.Outer$1" gives "Outer$1"; a name with no dot is kept whole.
        if (simpleName.length() <= 0) {
            String name = object.getClass().getName();
            int end = name.lastIndexOf('.');
            if (end > 0) {
                name = name.substring(end + 1);
            }
            simpleName = name;
        }
        buf.append(simpleName);
        buf.append('{');
        buf.append(Integer.toHexString(System.identityHashCode(object)));
    }

    /**
     * Expects at least three dot-separated integers: "1.2.3" gives y_2(1, 2, 3), parts after the
     * third are ignored, fewer parts throw ArrayIndexOutOfBoundsException and a non-numeric part
     * throws NumberFormatException.
     */
    public static y_2 parseVersion(final String version) {
        String[] versionStrings = version.split("\\.");
        int major = Integer.parseInt(versionStrings[0]);
        int minor = Integer.parseInt(versionStrings[1]);
        int micro = Integer.parseInt(versionStrings[2]);
        return new y_2(major, minor, micro);
    }

    public static final h1_2 makeDefinitelyNotNullOrNotNull(h1_2 type, boolean useCorrectedNullability) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        // Tries q_2.h1 first, then the intersection path, and only then falls back to Z0(false),
        // which ignores the useCorrectedNullability argument.
        h1_2 result = q_2.h1(type, useCorrectedNullability);
        if (result == null) {
            result = makeIntersectionTypeDefinitelyNotNullOrNotNull(type);
            if (result == null) {
                result = type.Z0(false);
            }
        }
        return result;
    }

    /**
     * makeIntersectionTypeDefinitelyNotNullOrNotNull passes flags 1, so its calls always use
     * false; with flags 0 or 2 the given argument is kept.
     */
    public static h1_2 makeDefinitelyNotNullOrNotNullWithFlags(h1_2 type, boolean useCorrectedNullability, int flags) {
        boolean value = useCorrectedNullability;
        // Bit 0 of flags replaces the given value with false.
        if ((flags & 1) != 0) {
            value = false;
        }
        return makeDefinitelyNotNullOrNotNull(type, value);
    }

    /**
     * Same three-step fallback as the h1_2 version but for l0_2, ending with c1_3(false) when both
     * q_2.h1 and the intersection helper return null.
     */
    public static final l0_2 makeSimpleTypeDefinitelyNotNullOrNotNull(l0_2 type, boolean useCorrectedNullability) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        l0_2 result = q_2.h1(type, useCorrectedNullability);
        if (result == null) {
            result = makeIntersectionTypeDefinitelyNotNullOrNotNull(type);
            if (result == null) {
                result = type.c1_3(false);
            }
        }
        return result;
    }

    /**
     * Returns type itself when g_2.g(type) is true, otherwise wraps type and abbreviatedType
     * together in a new sf.a_2.
     */
    public static final l0_2 withAbbreviation(l0_2 type, l0_2 abbreviatedType) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(abbreviatedType, "abbreviatedType");
        return g_2.g(type) ? type : new sf.a_2(type, abbreviatedType);
    }

    /**
     * Returns null unless the type's constructor is a c0_2 and at least one component was
     * converted; a null result makes both not-null helpers fall through to their last step.
     */
    public static final l0_2 makeIntersectionTypeDefinitelyNotNullOrNotNull(e0_2 type) {
        l0_2 intersectionWithNull;
        u0_2 constructor = type.V0();
        c0_2 intersection = constructor instanceof c0_2 ? (c0_2) constructor : null;
        if (intersection == null) {
            intersectionWithNull = null;
        } else {
            Iterable<e0_2> componentTypes = (Iterable<e0_2>) intersection.b;
            boolean resultTypeChanged = false;
            ArrayList<e0_2> resultTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(componentTypes, 10));
            for (e0_2 component : componentTypes) {
                // A component for which e1_2.g holds is replaced by its Y0() passed through the
                // flagged helper with bit 0 set, and the result is marked as changed; other
                // components are kept as they are.
                if (e1_2.g(component)) {
                    component = makeDefinitelyNotNullOrNotNullWithFlags(component.Y0(), false, 1);
                    resultTypeChanged = true;
                }
                resultTypes.add(component);
            }
            if (!resultTypeChanged) {
                intersectionWithNull = null;
            } else {
                e0_2 alternative = intersection.a;
                if (alternative == null) {
                    alternative = null;
                } else if (e1_2.g(alternative)) {
                    alternative = makeDefinitelyNotNullOrNotNullWithFlags(alternative.Y0(), false, 1);
                }
                // The LinkedHashSet keeps first-seen order and drops components that compare equal
                // after conversion, so two components converting to the same type appear once.
                LinkedHashSet<e0_2> set = new LinkedHashSet<>(resultTypes);
                c0_2 newIntersection = new c0_2(set);
                newIntersection.a = alternative;
                intersectionWithNull = newIntersection.g();
            }
        }
        return intersectionWithNull;
    }

    /**
     * Searches the first f.length entries of g, which must be ascending, for index + 1 and returns
     * its position or the insertion point: with g = [3, 7, 10], index 6 (key 7) returns 1, and
     * index 4 (key 5) narrows to lo = 1 and also returns 1.
     */
    public static final int binarySearchIndex(vg.y_2 segmented, int index) {
        int[] directory = segmented.g;
        int key = index + 1;
        int lo = 0;
        int size = segmented.f.length;
        Intrinsics.checkNotNullParameter(directory, "$this$binarySearch");
        int hi = size - 1;
        while (true) {
            if (lo > hi) {
                break;
            }
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = directory[mid];
            if (midVal < key) {
                lo = mid + 1;
            } else if (midVal <= key) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        // Key absent: the insertion point.
        return lo;
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError, and returns normally for any
     * other throwable, including null, leaving the caller to handle the rest.
     */
    public static void rethrowFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        } else if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        } else if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }

    public static void logVerbose(String message) {
        if (isVerboseEnabled()) {
            Log.v("Ads", message);
        }
    }

    public static void logVerboseThrowable(String message, Throwable throwable) {
        if (isVerboseEnabled()) {
            Log.v("Ads", message, throwable);
        }
    }

    /**
     * Verbose output needs both Log.isLoggable for VERBOSE on the "Ads" tag and lg_2.a.m() to
     * yield true; logVerbose and logVerboseThrowable check this.
     */
    public static boolean isVerboseEnabled() {
        return isLogLevelEnabled(Log.VERBOSE) && ((Boolean) lg_2.a.m()).booleanValue();
    }

    public static void logDebug(String message) {
        if (isLogLevelEnabled(Log.DEBUG)) {
            Log.d("Ads", message);
        }
    }

    public static void logDebugThrowable(String message, Throwable throwable) {
        if (isLogLevelEnabled(Log.DEBUG)) {
            Log.d("Ads", message, throwable);
        }
    }

    public static void logError(String message) {
        if (isLogLevelEnabled(Log.ERROR)) {
            Log.e("Ads", message);
        }
    }

    public static void logErrorThrowable(String message, Throwable throwable) {
        if (isLogLevelEnabled(Log.ERROR)) {
            Log.e("Ads", message, throwable);
        }
    }

    public static void logInfo(String message) {
        if (isLogLevelEnabled(Log.INFO)) {
            Log.i("Ads", message);
        }
    }

    public static void logWarning(String message) {
        if (isLogLevelEnabled(Log.WARN)) {
            Log.w("Ads", message);
        }
    }

    public static void logWarningThrowable(String message, Throwable throwable) {
        if (isLogLevelEnabled(Log.WARN)) {
            Log.w("Ads", message, throwable);
        }
    }

    public static String addCallerLine(String msg) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack.length >= 4) {
            int i = stack[3].getLineNumber();
            StringBuilder sb = new StringBuilder(msg.length() + 13);
            sb.append(msg);
            sb.append(" @");
            sb.append(i);
            msg = sb.toString();
        }
        return msg;
    }

    /**
     * Chooses the throwable overload only when th is non-null; the inner methods check the WARN
     * level again.
     */
    public static void logWarningAtCaller(String msg, Throwable th) {
        if (isLogLevelEnabled(Log.WARN)) {
            if (th != null) {
                logWarningThrowable(addCallerLine(msg), th);
            } else {
                logWarning(addCallerLine(msg));
            }
        }
    }

    /**
     * WARN and higher always pass; VERBOSE, DEBUG and INFO depend on the loggable setting of the
     * "Ads" tag.
     */
    public static boolean isLogLevelEnabled(int level) {
        return level >= Log.WARN || Log.isLoggable("Ads", level);
    }
}
