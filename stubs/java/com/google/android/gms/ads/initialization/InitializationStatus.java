// Stand-in for Google Mobile Ads' initialization status (no adapters here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
