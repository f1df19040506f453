// Part of the ad SDK stand-in: an SDK-internal ad response; A is its JSON text
// (com.google.android.gms.internal.ads.rz2).
package com.google.android.gms.internal.ads;

public class rz2 {
    public final String A;

    public rz2(String json) {
        this.A = json;
    }
}
