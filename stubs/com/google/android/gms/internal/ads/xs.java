// Part of the ad SDK stand-in: the SDK's app-open ad load (com.google.android.gms.internal.ads.xs).
// There is no ad network here: a() fails the load with "no fill" through the callback's
// onAdFailedToLoad, on the main thread.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import adloader.AdCallbacks;

public final class xs {
    private final AdCallbacks.AppOpenAdCallback callback;

    public xs(Context context, String adUnitId, AdRequest request, int orientation, AdCallbacks.AppOpenAdCallback callback) {
        this.callback = callback;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.")));
    }
}
