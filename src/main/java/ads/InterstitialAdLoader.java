package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.util.AppLog;

/**
 * Starts loading one interstitial as soon as it is built. When useReserve is set and the first
 * ad unit fails, the reserve ad unit is tried once before onAdFailedToLoad is reported.
 */
public class InterstitialAdLoader {

    /** Events of the next showing; screens set it before calling show(). */
    public AdCallback callback;

    private final Context context;
    private final String reserveAdId;
    private final boolean useReserve;
    private final InterstitialAdCallback adCallback;
    private InterstitialAd interstitialAd;

    public InterstitialAdLoader(Context context, String adId, String reserveAdId, boolean useReserve, InterstitialAdCallback adCallback) {
        this.context = context;
        this.reserveAdId = reserveAdId;
        this.useReserve = useReserve;
        this.adCallback = adCallback;
        load(adId, useReserve);
    }

    private void load(String adId, boolean reserveLeft) {
        InterstitialAd.load(context, adId, new AdRequestSource().getInternalRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                adCallback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AppLog.logError("interstitial " + adId + " failed: " + error.getMessage());
                if (reserveLeft && reserveAdId != null && !reserveAdId.isEmpty()) {
                    load(reserveAdId, false);
                } else {
                    adCallback.onAdFailedToLoad();
                }
            }
        });
    }

    public boolean isLoaded() {
        return interstitialAd != null;
    }

    public void show(Activity activity) {
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                adCallback.onAdShown();
                if (callback != null) callback.onAdShown();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                interstitialAd = null;
                adCallback.onAdClosed();
                if (callback != null) callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                interstitialAd = null;
                if (callback != null) callback.onAdFailedToShow();
            }

            @Override
            public void onAdClicked() {
                if (callback != null) callback.onAdClicked();
            }
        });
        interstitialAd.show(activity);
    }
}
