/*
 * b casts source b to nl1 and returns c() of the result of its b().
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements il4 {
    private final kl1 a;
    private final zl4 b;

    @Override
    public final Object b() {
        return ((nl1) b).b().c();
    }

    public ll1(kl1 outerFactory, zl4 source) {
        this.a = outerFactory;
        this.b = source;
    }
}
