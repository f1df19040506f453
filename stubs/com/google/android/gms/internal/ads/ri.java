// Part of the ad SDK stand-in: the SDK's MP4 box of any other type (com.google.android.gms.internal.ads.ri).
package com.google.android.gms.internal.ads;

public class ri extends ni {
    final String type;

    public ri(String type) {
        this.type = type;
    }
}
