// Stand-in for the Mobile Ads SDK's error value (com.google.android.gms.ads.AdError).
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
