package app.ads;

/**
 * A mediation adapter could not be made or initialized.
 */
public class pk0 extends Exception {
    public pk0(String message) {
        super(message);
    }
}
