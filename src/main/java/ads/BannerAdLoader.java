package ads;

import android.app.Activity;
import android.view.View;

import com.example.mp3cutter.Class.MyApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Builds the banner a screen puts into its bannerContainer, for the app's banner ad unit.
 */
public class BannerAdLoader {

    private final Activity activity;

    public BannerAdLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the banner at once and loads it; a failed load hides it so it takes no space.
     */
    public View getBannerView() {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(MyApplication.getInstance().bannerAdId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adView.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequestSource().getInternalRequest());
        return adView;
    }
}
