// Stand-in for the ads SDK's verbose-logging flag: off unless the host sets value.
package u6;

public final class lg_2 {
    public static final lg_2 a = new lg_2();

    public volatile Boolean value = Boolean.FALSE;

    public Object m() {
        return value;
    }
}
