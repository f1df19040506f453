// Part of the ad SDK stand-in: an SDK-internal factory (com.google.android.gms.internal.ads.kl1).
package com.google.android.gms.internal.ads;

public interface kl1 {
    Object c();
}
