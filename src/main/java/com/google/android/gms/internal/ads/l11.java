/*
 * On each call, b takes field A from the object that k51's a() returns and builds a JSONObject
 * from it. It returns null if JSON parsing fails.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class l11 implements il4 {
    private final zl4 a;

    @Override
    public final Object b() {
        rz2 resolver = ((k51) a).a();
        try {
            return new JSONObject(resolver.A);
        } catch (JSONException e) {
            return null;
        }
    }

    public l11(zl4 source) {
        this.a = source;
    }
}
