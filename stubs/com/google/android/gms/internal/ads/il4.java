// Part of the ad SDK stand-in: an SDK-internal provider (com.google.android.gms.internal.ads.il4).
package com.google.android.gms.internal.ads;

public interface il4 {
    Object b();
}
