// Part of the ad SDK stand-in: the SDK's MP4 "mvhd" box (com.google.android.gms.internal.ads.qi).
package com.google.android.gms.internal.ads;

public class qi extends ni {
}
