package app.ads;

/** The component an ad component belongs to. */
public class ParentComponent {
}
