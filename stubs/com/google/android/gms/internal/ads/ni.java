// Part of the ad SDK stand-in: the SDK's MP4 box base type (com.google.android.gms.internal.ads.ni).
package com.google.android.gms.internal.ads;

public abstract class ni {
}
