// Stand-in for the ads SDK's clock: the current time in milliseconds.
package time;

public interface TimeSource {
    long now();
}
