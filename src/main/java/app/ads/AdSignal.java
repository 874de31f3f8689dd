package app.ads;

/**
 * A signal whose value of type T is gathered for an ad request.
 */
public interface AdSignal<T> {
}
