package ads;

/**
 * Events of one showing of an interstitial, set on InterstitialAdLoader.callback just before
 * show(); screens override the ones they need.
 */
public abstract class AdCallback {

    public void onAdShown() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdClicked() {
    }
}
