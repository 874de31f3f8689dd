// Stand-in for the ads SDK's mediation load listener: callback is the adapter it reports to.
package mediation;

import nativead.TemplateAd;

public class ListenerAdapter implements TemplateAd.LoadListener {
    public final Object callback;

    public ListenerAdapter(Object callback) {
        this.callback = callback;
    }
}
