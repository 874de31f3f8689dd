package app.ads;

import android.os.RemoteException;

import ads.compat.AdsUtils;
import mediation.ListenerAdapter;
import nativead.TemplateAd;

import java.util.Objects;

public final class TemplateAdCallback extends com.google.android.gms.internal.ads.q7_2 {
    public final TemplateLoader rewardSource;

    public TemplateAdCallback(TemplateLoader loader) {
        this.rewardSource = loader;
    }

    @Override
    public final void u2(com.google.android.gms.internal.ads.h7_2 template) {
        TemplateLoader loader = this.rewardSource;
        TemplateAd.LoadListener loadListener = loader.listener;
        TemplateAd templateAd = TemplateLoader.wrapTemplate(loader, template);
        // Requires the load listener to be a ListenerAdapter whose callback is an nd_2. Any other
        // type throws ClassCastException, and a null callback throws NullPointerException.
        com.google.android.gms.internal.ads.nd_2 adapter = (com.google.android.gms.internal.ads.nd_2) ((ListenerAdapter) loadListener).callback;
        Objects.requireNonNull(adapter);
        com.google.android.gms.common.internal.h_2.e("#008 Must be called on the main UI thread.");
        TemplateAdImpl templateAdImpl = (TemplateAdImpl) templateAd;
        String templateId;
        try {
            templateId = templateAdImpl.delegate.getTemplateId();
        } catch (RemoteException remoteException) {
            AdsUtils.logErrorThrowable("", remoteException);
            // A remote failure only loses the id for logging; loading continues and the log reads
            // "null".
            templateId = null;
        }
        String str1 = String.valueOf(templateId);
        AdsUtils.logDebug((str1.length() != 0) ? "Adapter called onAdLoaded with template id ".concat(str1) : new String("Adapter called onAdLoaded with template id "));
        // The ad is stored on the adapter before the remote notification, so it is already in
        // place when e() runs. A failing remote call is only logged, and the stored ad stays.
        adapter.d = templateAd;
        try {
            ((com.google.android.gms.internal.ads.m9_2) adapter.b).e();
        } catch (RemoteException remoteException1) {
            AdsUtils.logWarningAtCaller("#007 Could not call remote method.", remoteException1);
        }
    }
}
