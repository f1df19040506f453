// Part of the ad SDK stand-in: the SDK's MP4 "moov" box (com.google.android.gms.internal.ads.pi).
package com.google.android.gms.internal.ads;

public class pi extends ni {
}
