// Part of the ad SDK stand-in: the SDK's crash reporter (com.google.android.gms.internal.ads.nf0).
// It logs what it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class nf0 {
    private static final nf0 INSTANCE = new nf0();

    public static nf0 c(Context context) {
        return INSTANCE;
    }

    public void a(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
