// Stand-in for the Mobile Ads SDK's initialization status (no ad network here, so it carries nothing).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
