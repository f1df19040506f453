// Part of the ad SDK stand-in: an SDK-internal source that hands out a factory
// (com.google.android.gms.internal.ads.nl1).
package com.google.android.gms.internal.ads;

public interface nl1 extends zl4 {
    kl1 b();
}
