/*
 * One no-argument notification method; EventForwarder extends it with onFailure.
 */
package app.ads;

public interface ListenerNotifier {
    void notifyListener();
}
