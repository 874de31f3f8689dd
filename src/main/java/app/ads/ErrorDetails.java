package app.ads;

/**
 * The error code an ad request or listener reports.
 */
public class ErrorDetails {
    /**
     * Stored as given; the code is not checked against known values.
     */
    public final int code;

    public ErrorDetails(int code) {
        this.code = code;
    }
}
