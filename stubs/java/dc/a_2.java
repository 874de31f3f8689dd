// Stand-in for Lotame CrowdControl's key/value parameter (AtomParameter), under the obfuscated name the app uses.
package dc;

public class a_2 {
    public final String a;
    public final String b;

    public a_2(String key, String value) {
        a = key;
        b = value;
    }
}
