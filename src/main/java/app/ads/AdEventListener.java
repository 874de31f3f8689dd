/*
 * Listener with dispose, AdEvent and ErrorDetails callbacks to implement.
 */
package app.ads;

public interface AdEventListener {
   public abstract void dispose();
   public abstract void onEvent(AdEvent event);
   public abstract void onMessage(ErrorDetails point);
}
