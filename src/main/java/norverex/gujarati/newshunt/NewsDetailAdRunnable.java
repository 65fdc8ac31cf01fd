package norverex.gujarati.newshunt;

import android.content.Context;

/**
 * Shows the interstitial ad if it is ready and resets the ad counter.
 */
class NewsDetailAdRunnable implements Runnable {

    final NewsDetail detail;

    NewsDetailAdRunnable(NewsDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        if (detail.interstitialAd.isLoaded()) {
            detail.interstitialAd.show();
            // commit() writes synchronously, and its result is ignored.
            detail.getSharedPreferences("Advertisement", Context.MODE_PRIVATE).edit().putInt("AdCounter", 0).commit();
        }
    }
}
