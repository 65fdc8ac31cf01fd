// Stand-in for the ad SDK's AdSize: only the banner size the app uses.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize g = new AdSize();

    private AdSize() {
    }
}
