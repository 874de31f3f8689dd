package app.ads;

/** An ad component built by AdComponentBuilder. */
public interface AdComponent {
}
