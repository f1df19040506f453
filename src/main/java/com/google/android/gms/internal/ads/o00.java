/*
 * Declares seven shared constants. Each one comes from sz.d with a "gads:" key string and a
 * boolean.
 */
package com.google.android.gms.internal.ads;

public abstract class o00 {
    public static final sz a = sz.d("gads:adapter_initialization:red_button", false);
    public static final sz b = sz.d("gads:adapter_settings:red_button", false);
    public static final sz c = sz.d("gads:ads_service_force_stop:red_button", false);
    public static final sz d = sz.d("gads:ad_serving:enabled", true);
    public static final sz e = sz.d("gads:adaptive_banner:fail_invalid_ad_size", true);
    public static final sz f = sz.d("gads:sdk_use_dynamic_module", true);
    public static final sz g = sz.d("gads:signal_adapters:red_button", false);
}
