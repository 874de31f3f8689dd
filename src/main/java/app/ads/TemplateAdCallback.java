/*
 * Handles a loaded template. u2 wraps it through the loader, stores it on the adapter behind the
 * loader's listener, logs its template id and calls e() on the adapter's b. Both remote failures
 * are logged and not rethrown.
 */
package app.ads;

import android.os.RemoteException;

import ads.compat.AdsUtils;
import mediation.ListenerAdapter;
import nativead.TemplateAd;

import java.util.Objects;

public final class TemplateAdCallback extends com.google.android.gms.internal.ads.q7_2 {
    public final TemplateLoader loader;

    public TemplateAdCallback(TemplateLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void u2(com.google.android.gms.internal.ads.h7_2 template) {
        TemplateLoader loader = this.loader;
        TemplateAd.LoadListener loadListener = loader.listener;
        TemplateAd templateAd = TemplateLoader.wrapTemplate(loader, template);
        // The listener must be a ListenerAdapter whose callback is an nd_2, or the casts throw;
        // requireNonNull then rejects a null callback.
        com.google.android.gms.internal.ads.nd_2 adapter = (com.google.android.gms.internal.ads.nd_2) ((ListenerAdapter) loadListener).callback;
        Objects.requireNonNull(adapter);
        com.google.android.gms.common.internal.h_2.e("#008 Must be called on the main UI thread.");
        TemplateAdImpl templateAdImpl = (TemplateAdImpl) templateAd;
        String templateId;
        try {
            templateId = templateAdImpl.delegate.getTemplateId();
        } catch (RemoteException remoteException) {
            AdsUtils.logErrorThrowable("", remoteException);
            // A failed id lookup affects only the debug log, which then shows null.
            templateId = null;
        }
        AdsUtils.logDebug("Adapter called onAdLoaded with template id " + templateId);
        // d is set before the remote call, so the ad stays stored even if e() fails.
        adapter.d = templateAd;
        try {
            ((com.google.android.gms.internal.ads.m9_2) adapter.b).e();
        } catch (RemoteException remoteException) {
            AdsUtils.logWarningAtCaller("#007 Could not call remote method.", remoteException);
        }
    }
}
