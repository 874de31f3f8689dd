package app.ads;

/**
 * A media player adapter; f_4 is told of its errors, and may be absent.
 */
public class iq {
    public op f_4;

    public iq(op errorListener) {
        f_4 = errorListener;
    }
}
