// Stand-in for the ad SDK's AdListener: callbacks for loaded and failed ads, no-ops by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
