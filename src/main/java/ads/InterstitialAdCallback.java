package ads;

/**
 * Lifetime events of an InterstitialAdLoader, given to its constructor.
 */
public abstract class InterstitialAdCallback {

    public abstract void onAdLoaded();

    public abstract void onAdShown();

    public abstract void onAdClosed();

    public abstract void onAdFailedToLoad();
}
