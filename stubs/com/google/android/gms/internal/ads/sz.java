// Part of the ad SDK stand-in: an SDK remote flag, a key with its default value
// (com.google.android.gms.internal.ads.sz).
package com.google.android.gms.internal.ads;

public final class sz {
    private final String key;
    private final boolean defaultValue;

    private sz(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static sz d(String key, boolean defaultValue) {
        return new sz(key, defaultValue);
    }
}
