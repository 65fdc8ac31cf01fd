// Stand-in for the ad SDK's AdListener: callbacks for loaded and failed ads, no-ops by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    // Ad loaded.
    public void a() {
    }

    // Ad failed to load.
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
