// Part of the ad SDK stand-in: the SDK's app-open ad load callback (adloader.AdCallbacks.AppOpenAdCallback).
// Loads never succeed here, so only the failure is reported.
package adloader;

import com.google.android.gms.ads.LoadAdError;

public final class AdCallbacks {
    private AdCallbacks() {
    }

    public abstract static class AppOpenAdCallback {
        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
