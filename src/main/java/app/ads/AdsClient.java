package app.ads;

/**
 * The ads client of the app: its helpers and the version it reports.
 */
public class AdsClient {
    /**
     * Made when the class loads; the version it reports is fixed at 1.0.
     */
    public static final AdsClient instance = new AdsClient(new ClientUtils(), new ClientVersion("1.0"));

    public final ClientUtils utils;
    public final ClientVersion versionInfo;

    public AdsClient(ClientUtils utils, ClientVersion versionInfo) {
        this.utils = utils;
        this.versionInfo = versionInfo;
    }
}
