package app.ads;

/** Hosts an ad's WebView. */
public class WebViewHost {
}
