package ads;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the SDK request every ad load of the app sends.
 */
public class AdRequestSource {

    private final AdRequest request = new AdRequest.Builder().build();

    public AdRequest getInternalRequest() {
        return request;
    }
}
