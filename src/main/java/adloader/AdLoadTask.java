/*
 * Runnable holding the inputs for one app-open ad load; run() hands the context, ad unit id, the
 * request from getInternalRequest(), the format and the callback to a new xs and calls a(). An
 * IllegalStateException there is reported through nf0.c(context).a under "AppOpenAd.load" instead
 * of escaping run().
 */
package adloader;

import android.content.Context;

import com.google.android.gms.internal.ads.nf0;
import com.google.android.gms.internal.ads.xs;

import ads.AdRequestSource;

public final class AdLoadTask implements Runnable {

    public final Context context;
    public final AdRequestSource requestSource;
    public final int adFormat;
    public final String adUnitId;
    public final AdCallbacks.AppOpenAdCallback callback;

    public AdLoadTask(Context context, String adUnitId, AdRequestSource requestSource, int adFormat, AdCallbacks.AppOpenAdCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestSource = requestSource;
        this.adFormat = adFormat;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            new xs(context, adUnitId, requestSource.getInternalRequest(), adFormat, callback).a();
        } catch (IllegalStateException e) {
            nf0.c(context).a(e, "AppOpenAd.load");
        }
    }
}
