// Part of the ad SDK stand-in: an SDK-internal source that providers read from
// (com.google.android.gms.internal.ads.zl4).
package com.google.android.gms.internal.ads;

public interface zl4 {
}
