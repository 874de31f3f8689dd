// Stand-in for Lotame CrowdControl (obfuscated name the app uses): queues the segments and builds the collection URL.
package dc;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class c_2 {
    /** Base URL of the collection server; only a local one is ever contacted (see d_2). */
    public static final String URL_PROPERTY = "mymetro.lotame.url";
    /** The queued parameters. */
    public final LinkedList<a_2> b = new LinkedList<>();
    /** Headers sent with each request. */
    public final Map<String, String> c = new HashMap<>();
    /** Whether the current session has been sent. */
    public boolean e;
    /** Limited ad tracking: nothing is queued or sent while it is on. */
    public boolean j;
    /** Set once the client is set up. */
    public boolean l;
    private final int clientId;
    private final String scheme;

    /** protocol: 1 HTTP, 2 HTTPS. */
    public c_2(Context context, int clientId, int protocol) {
        this.clientId = clientId;
        this.scheme = protocol == 2 ? "https" : "http";
        c.put("User-Agent", "mymetro-android");
        l = true;
    }

    /** The collection URL carrying the queued parameters. */
    public String c() {
        StringBuilder url = new StringBuilder(System.getProperty(URL_PROPERTY, scheme + "://bcp.lotame.example"));
        url.append("/5/c=").append(clientId).append("/e=app");
        synchronized (b) {
            for (a_2 param : b) url.append('/').append(encode(param.a)).append('=').append(encode(param.b));
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
