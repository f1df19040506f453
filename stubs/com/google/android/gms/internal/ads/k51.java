// Part of the ad SDK stand-in: an SDK-internal source of ad responses (com.google.android.gms.internal.ads.k51).
package com.google.android.gms.internal.ads;

public interface k51 extends zl4 {
    rz2 a();
}
