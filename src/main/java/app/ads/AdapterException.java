package app.ads;

/**
 * A mediation adapter could not be made or initialized.
 */
public class AdapterException extends Exception {
    /**
     * AdapterInitTask puts this message into the failure description it reports.
     */
    public AdapterException(String message) {
        super(message);
    }
}
