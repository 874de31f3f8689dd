// Stand-in for the ads SDK's custom-template native ad and its load listener.
package nativead;

public interface TemplateAd {
    /** Told when a custom-template ad has loaded. */
    interface LoadListener {
    }
}
