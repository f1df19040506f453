/*
 * A single shared instance c. b picks the class by type: "moov" gives pi, "mvhd" gives qi, and
 * anything else gives ri, which is built with the type.
 */
package com.google.android.gms.internal.ads;

final class oo0 extends ji {
    static final oo0 c = new oo0();

    @Override
    public final ni b(String type, byte[] bytes, String parent) {
        ni boxInstance;
        // Calling equals on the literal lets a null type fall through to ri instead of throwing.
        if ("moov".equals(type)) {
            boxInstance = new pi();
        } else if ("mvhd".equals(type)) {
            boxInstance = new qi();
        } else {
            boxInstance = new ri(type);
        }
        return boxInstance;
    }
}
