// Stand-in for Lotame CrowdControl's sender (obfuscated name the app uses): GETs each URL, but only on this machine.
package dc;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;

public class d_2 extends AsyncTask<String, Void, Integer> {
    private final Map<String, String> headers;
    private final int timeout;

    public d_2(Map<String, String> headers, int timeoutMillis) {
        this.headers = headers;
        this.timeout = timeoutMillis;
    }

    /** The last HTTP status, or -1 when nothing was sent (no local URL, or a failure). */
    @Override
    protected Integer doInBackground(String... urls) {
        int status = -1;
        for (String url : urls) {
            try {
                URL target = new URL(url);
                if (!Arrays.asList("localhost", "127.0.0.1", "[::1]").contains(target.getHost())) continue;
                HttpURLConnection connection = (HttpURLConnection) target.openConnection();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                status = connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                status = -1;
            }
        }
        return status;
    }
}
