// Part of the ad SDK stand-in: the SDK's MP4 box factory base (com.google.android.gms.internal.ads.ji).
package com.google.android.gms.internal.ads;

public abstract class ji {
    public abstract ni b(String type, byte[] bytes, String parent);
}
