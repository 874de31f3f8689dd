package app.ads;

import java.util.Map;

/**
 * Hands the parameters of a message on to its receiver.
 */
public final class ParameterForwarder {
    public interface Receiver {
        void handle(Map<String, String> parameters);
    }

    /**
     * Fixed at construction; every message goes to this one receiver.
     */
    public final Receiver receiver;

    public ParameterForwarder(Receiver receiver) {
        this.receiver = receiver;
    }
}
