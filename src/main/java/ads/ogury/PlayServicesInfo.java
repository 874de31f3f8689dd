/*
 * Reads the version property of play-services-ads.properties once and caches it in a static field
 * shared by all callers, returning "0" when loading fails.
 */
package ads.ogury;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class PlayServicesInfo {

    public static String playServicesVersion;

    public static String getPlayServicesVersion(Context context) {
        if (playServicesVersion != null) {
            return playServicesVersion;
        }

        InputStream ins = null;
        try {
            // Read the play-services-ads.properties resource through the class loader.
            ins = context.getClass().getClassLoader()
                    .getResourceAsStream("play-services-ads.properties");
            Properties prop = new Properties();
            prop.load(ins);
            // Cache the version string.
            playServicesVersion = prop.getProperty("version");
        } catch (Exception e) {
            // Any failure, including a missing resource where the null stream makes load throw,
            // caches "0", so later calls return it without retrying; a file lacking the key leaves
            // the field null, and the next call reads the file again.
            playServicesVersion = "0";
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (Exception ignored) {
                    // Do nothing.
                }
            }
        }
        return playServicesVersion;
    }
}
