// Stand-in for the ads SDK's string concatenation helper.
package text;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static String append(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
